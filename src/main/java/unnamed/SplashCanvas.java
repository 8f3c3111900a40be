/*
 * Full-screen about screen: paint clears to white, draws the logo centred near the top, then a
 * bold header and a column of centred text lines below it. Ok, any key press or any pointer press
 * returns to the screen it was opened from.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import abbn.j2me.dict.Navigator;

public final class SplashCanvas extends Canvas implements CommandListener {
    private final Image logo;
    private int logoY;   // vertical position of the logo
    private Displayable previous;
    private static Command okCommand = new Command("Ok", Command.BACK, 0);

    /**
     * Returns null when the image cannot be created, and paint then draws the text alone.
     */
    private static Image loadImage(String path) {
        Image img = null;
        try {
            img = Image.createImage(path);
        } catch (Exception e) { }
        return img;
    }

    /**
     * Construction shows the canvas at once through Navigator.show; back is the screen it returns
     * to.
     */
    public SplashCanvas(Displayable back) {
        this.previous = back;
        this.logo = loadImage("/res/LogoApp.png");
        this.setFullScreenMode(true);
        this.addCommand(okCommand);
        this.setCommandListener(this);
        Navigator.show(this);
    }

    public final void paint(Graphics g) {
        int height = this.getHeight();
        int width = this.getWidth();

        // erase background 
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);

        int x = width / 2;
        // The logo's centre sits at height/2 - height/3, about a sixth of the way down: on a
        // 320-pixel screen, 160 - 106 = 54.
        int y = this.logoY = (height/2) - (height/3);

        // draw logo
        if (this.logo != null) {
            g.drawImage(logo, x, y, Graphics.HCENTER | Graphics.VCENTER);
            // Because the logo is drawn vertically centred, advancing by its full height leaves
            // half a logo of space before the header; without a logo the header starts at that
            // same y.
            y += logo.getHeight();
        }

        // draw description
        int linespace, headerLinespace;
        Font giantFont;

        g.setColor(0);

        // Draw header
        giantFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        // headerLinespace holds the large bold font's height and steps past the header. linespace,
        // the default font's height, spaces every following line.
        linespace = Font.getDefaultFont().getHeight();
        headerLinespace = giantFont.getHeight();

        String header = "Acme\u00A9 2013";

        // Print header
        g.setFont(giantFont);
        // Each line is centred by hand with a LEFT anchor: on a 240-pixel screen, a 100-pixel
        // string starts at x = (240 - 100) / 2 = 70.
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);
        y += headerLinespace;

        // The remaining lines use the default font, which matches the linespace step between them.
        g.setFont(Font.getDefaultFont());

        header = "Dictionnaires :";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Arabe - Anglais";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Arabe - Fran\u00e7ais";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Anglais - Arabe";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Fran\u00e7ais - Arabe";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Fran\u00e7ais - Fran\u00e7ais";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Fran\u00e7ais - Synonyme";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Fran\u00e7ais - Conjuguons";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

        y += linespace;

        header = "Version 1.0";
        g.drawString(header, (width - g.getFont().stringWidth(header)) / 2, y, Graphics.LEFT | Graphics.TOP);

    }

    public final void commandAction(Command c,Displayable d) {
        if (c == okCommand) {
            Navigator.show(this.previous);
        }
    }

    /**
     * Any key, not only a select key, dismisses the screen.
     */
    protected final void keyPressed(int key) {
        Navigator.show(this.previous);
    }

    protected final void pointerPressed(int x, int y) {
        Navigator.show(this.previous);
    }
}
