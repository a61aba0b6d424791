/*
 * Draws a 40 by 40 spinner from six classpath images, cycling through them on its own thread every
 * 100 ms until stopped. start sets the volatile running flag and launches the thread. stop clears
 * the flag, so the loop ends after its current sleep. frameIndex is shared between that thread and
 * paint, so both clamp it before use.
 */
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import io.files.FileUtils;

public class LoadingAnimation extends Panel implements Runnable {

    private BufferedImage[] frames = null;
    private int frameIndex = 0;

    private volatile boolean running;
    
    public LoadingAnimation( int w, int h ) {
        super(null);
        // Centres the panel; for an 800 by 600 area the bounds are (380, 280, 40, 40).
        setBounds( (w/2)-(40/2), (h/2)-(40/2), 40, 40 );
        loadFrames();
    }

    public void start() {

        running = true;           
        setVisible(true);        

        Thread thread = new Thread(this);
        thread.start();
    }

    public void stop() {           
        setVisible(false);        
        running = false;           
    }

    @Override
    public void run() { 

        while (running) {   
            frameIndex++;

            // Wraps after the sixth frame: 5 becomes 6, which is past the end, and is reset to 0.
            if (frameIndex < 0 || frameIndex > frames.length - 1) {
                frameIndex = 0;
            }

            repaint();

            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // no action to take if interrupted
            }
        } 
    }

    @Override
    public void update(Graphics g) {           
        // Skips the default background clear and draws the frame straight over the previous one.
        paint(g);
    }

    @Override
    public void paint(Graphics g) {           
        super.paint(g);

        if (frameIndex < 0 || frameIndex > frames.length - 1) {
            frameIndex = 0;
        }

        g.drawImage(frames[frameIndex],0,0,this);
    }
    
    private void loadFrames() {           
        frames = new BufferedImage[6];

        for ( int idx = 0; idx < 6; idx++ ) {
            frames[idx] =  loadImage( "loading" + (idx + 1) + ".png" );
        }      
    }
    
    private BufferedImage loadImage( String name ) {
        BufferedImage image = null;

        InputStream is = null;

        // Reads assets/loadingN.png through the class loader; on an IOException the frame stays
        // null, and the stream is closed either way.
        try {
            is = getClass().getClassLoader().getResourceAsStream( "assets/" + name );
            image = ImageIO.read(is);
        } catch( IOException e ) {
            e.printStackTrace();           
        } finally {
            FileUtils.closeQuietly( is );
        }

        return image;
    }
}
