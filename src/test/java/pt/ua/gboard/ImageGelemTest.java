/*
 * Draws a solid red 8 by 4 image as an element on a board and paints the board into an off-screen
 * image to read back its pixels. It checks where the element lands and that erasing restores the
 * background. It also checks that an image loaded from a file appears once loading ends.
 */
package pt.ua.gboard;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;

public class ImageGelemTest {

    private static final int RED = Color.RED.getRGB(), WHITE = Color.WHITE.getRGB();

    private static BufferedImage red() {
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 4; y++)
                image.setRGB(x, y, RED);
        return image;
    }

    private static BufferedImage painted(GBoard board) {
        // A fresh board has size 0, and a BufferedImage of width or height 0 throws, so the
        // preferred size is set first.
        board.setSize(board.getPreferredSize());
        BufferedImage shown = new BufferedImage(board.getWidth(), board.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        board.paint(shown.getGraphics());
        return shown;
    }

    @Test
    public void drawsOverItsRectangleAndErasesIt() {
        GBoard board = new GBoard(2, 3, 40, 40);
        board.setBackground(Color.WHITE);
        ImageGelem gelem = new ImageGelem(red(), board, 75, 2, 1);

        board.draw(gelem, 1, 1);
        BufferedImage shown = painted(board);
        // 2 columns by 1 line at (1, 1): 10 pixels in and 60 wide, 5 pixels in and 30 high.
        assertEquals(RED, shown.getRGB(50, 45));
        // Cell (1, 1) starts at pixel (40, 40), so the rectangle spans x 50 to 109 and y 45 to 74.
        // This checks its last pixel, and the next three lines check pixels just past its left,
        // right and top edges.
        assertEquals(RED, shown.getRGB(109, 74));
        assertEquals(WHITE, shown.getRGB(49, 45));
        assertEquals(WHITE, shown.getRGB(110, 74));
        assertEquals(WHITE, shown.getRGB(50, 44));

        board.erase(gelem, 1, 1);
        shown = painted(board);
        assertEquals(WHITE, shown.getRGB(50, 45));
    }

    @Test
    public void drawsAnImageFileOnceLoaded() throws Exception {
        File file = File.createTempFile("gelem", ".png");
        file.deleteOnExit();
        ImageIO.write(red(), "png", file);
        GBoard board = new GBoard(1, 1, 40, 40);

        board.draw(new ImageGelem(file.getPath(), board, 75), 0, 0);
        // The file may load after draw returns, so this polls up to 50 times, 100 ms apart.
        for (int i = 0; i < 50 && painted(board).getRGB(20, 20) != RED; i++)
            Thread.sleep(100);
        assertEquals(RED, painted(board).getRGB(20, 20));
    }
}
