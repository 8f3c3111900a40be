/*
 * Opens the about screen from the main form and checks that it paints something and gives the form
 * back both on a key press and on its OK command.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class SplashCanvasTest {
    private MainForm form;

    @Before
    public void start() throws Exception {
        form = Phone.start();
    }

    private SplashCanvas about() throws Exception {
        Phone.host().commandAction(Phone.command(form, "aboutCommand"), form);
        return (SplashCanvas) Phone.waitFor(SplashCanvas.class);
    }

    @Test
    public void aboutDrawsItsTextAndReturnsOnAKeyOrOk() throws Exception {
        SplashCanvas about = about();
        Image image = Image.createImage(176, 208);
        about.paint(image.getGraphics());
        // A new mutable image starts white, so any non-white pixel in rows 100 to 199, compared
        // without alpha, shows that paint drew there.
        int[] below = new int[176 * 100];
        image.getRGB(below, 0, 176, 0, 100, 176, 100);
        boolean drawn = false;
        for (int i = 0; i < below.length; i++) {
            drawn |= (below[i] & 0xffffff) != 0xffffff;
        }
        assertTrue(drawn);

        Phone.host().keyPressed(Canvas.KEY_NUM5);
        assertSame(form, Phone.waitFor(MainForm.class));

        about = about();
        // okCommand is static, so the class is passed to read it.
        Phone.host().commandAction(Phone.command(SplashCanvas.class, "okCommand"), about);
        assertSame(form, Phone.waitFor(MainForm.class));
    }
}
