package pt.ua.gboard;

/** Defines an event-driven handler to act on user interaction with the keyboard and mouse. */
public abstract class GBoardInputHandler {

    // Constructors

    /**
     * Constructs a generic input handler.
     * 
     * @param mask The bitmask of the input events wanted.
     * @see GBoard#validInputMask(int)
     */
    public GBoardInputHandler(int mask) {
        // This check runs only when assertions are enabled; otherwise any mask is accepted as
        // given.
        assert( GBoard.validInputMask(mask));
        // A subclass override of setMask runs here, before the subclass's own fields are
        // initialised.
        setMask(mask);
    }

    // Public instance methods

    /**
     * Returns the mask of allowed user interactions for this handler.
     * 
     * @return The mask of allowed user interactions for this handler.
     */
    public int mask() {
        return mask;
    }

    /**
     * Updates mask of allowed user interactions for this handler.
     * 
     * @param mask The new bitmask of the input events wanted.
     * @see GBoard#validInputMask(int)
     */
    public void setMask(int mask) {
        assert( GBoard.validInputMask(mask));
        this.mask = mask;
    }

    /**
     * Returns true if the provided flag value is active in the mask of this input handler.
     * 
     * @param flag The flag bits to test.
     * @return true if the provided flag value is active in the mask of this input handler.
     */
    public boolean activated(int flag) {
        // True if any bit of flag is set in the mask, not all of them; a two-bit flag matches when
        // only one bit is present.
        return (mask & flag) != 0;
    }

    // Public abstract instance methods
    
    /**
     * Called when there is a user interaction component in the current mask.
     * 
     * @param board References the correspondent board.
     */
    public abstract void run(GBoard board, int iX, int iY, int iKey, int iButton, int iClicks);

    // Protected instance variables

    /** The bitmask of the input events wanted. */
    protected int mask = 0;

}
