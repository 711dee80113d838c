/*
 * Renders each image description in a list as a centered bold label with a thumbnail above its
 * text. The first time a description is drawn, it gets a blank 128-by-128 placeholder and a
 * background job is queued. That job loads the image, adds a drop shadow and shrinks the result to
 * at most 128 pixels. Then, on the event thread, it caches the thumbnail on the description and
 * redraws the list.
 */
package ch.peldenia.designer.ui.image.imp;

import ch.peldenia.designer.core.model.design.family.image.IImageDescription;
import ch.peldenia.util.assertion.Assert;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.jdesktop.swingx.graphics.GraphicsUtilities;
import org.jdesktop.swingx.graphics.ShadowRenderer;

public class ImageListRenderer extends DefaultListCellRenderer {
    private final Font fBoldFont;
    private final ExecutorService fExecutor = createExecutor();

    private static ExecutorService createExecutor() {
        // One thread and an unbounded queue, so loads run one after another in submission order;
        // the core thread may time out after 60 idle seconds, so no thread stays alive between
        // batches.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private class AsyncImageLoaderJob implements Runnable {
        private final JList fList;
        private final IImageDescription fImageDesc;

        public AsyncImageLoaderJob(JList list, IImageDescription imageDesc) {
            super();
            this.fList = list;
            this.fImageDesc = imageDesc;
        }

        public void run() {
            try {
                long time = System.nanoTime();

                BufferedImage image = fImageDesc.loadImage();

                ShadowRenderer renderer = new ShadowRenderer(14, 0.5f, Color.BLACK);
                // The shadow image is larger than the source by the shadow size on each side; the
                // source is then drawn over it at the origin.
                BufferedImage shadowImage = renderer.createShadow(image);

                Graphics2D graphics2d = (Graphics2D) shadowImage.getGraphics();
                graphics2d.drawImage(image, 0, 0, null);
                graphics2d.dispose();

                image = shadowImage;

                final BufferedImage thumbnail;
                // createThumbnail scales the image so its longer side becomes 128, e.g. 400 by 200
                // becomes 128 by 64; images within 128 on both sides keep their size.
                if (image.getWidth() > 128 || image.getHeight() > 128) {
                    thumbnail = GraphicsUtilities.createThumbnail(image, 128);
                } else {
                    thumbnail = image;
                }

                time = System.nanoTime() - time;
                System.out.println(thumbnail.getWidth() + " " + thumbnail.getHeight());
                Assert.log("preview image load in ms: " + TimeUnit.NANOSECONDS.toMillis(time));

                final ImageIcon icon = new ImageIcon(thumbnail);

                // The cache and the list are touched only on the event thread.
                SwingUtilities.invokeLater(new Runnable() {

                    public void run() {
                        fImageDesc.setCachedThumb(icon);
                        imageLodingComplete(fList, fImageDesc);
                    }
                });

            } catch (Exception e) {
                // On failure the placeholder stays cached, so this description keeps the blank
                // icon and is not loaded again.
                Assert.log(e);
            }
        }
    }

    private class EmptyIcon implements Icon {

        public int getIconHeight() {
            // Same size as the largest thumbnail, so the cell reserves room for it while the image
            // loads.
            return 128;
        }

        public int getIconWidth() {
            return 128;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // dont do anything here => empty icon
        }
    }

    public ImageListRenderer() {
        super();
        // Text sits below the icon, and both are centered in the cell.
        setHorizontalTextPosition(SwingConstants.CENTER);
        setVerticalTextPosition(SwingConstants.BOTTOM);
        setVerticalAlignment(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.CENTER);
        fBoldFont = getFont().deriveFont(Font.BOLD);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        
        
        list.setBackground(new Color(9020857));

        // DefaultListCellRenderer returns itself, so the setBorder call further down changes this
        // same label; it comes after super because super sets its own border.
        JLabel component = (JLabel) super.getListCellRendererComponent(list, value, index,
                isSelected, cellHasFocus);

        component.setIconTextGap(12);
        component.setFont(fBoldFont);
        IImageDescription description = (IImageDescription) value;
        Icon icon = getImage(list, description);
        if (icon != null) {
            component.setIcon(icon);
        }

        setBorder(createEmptyBorder());

        return component;
    }

    /**
     * Hook run on the event thread once a thumbnail is cached; by default it lays out and repaints
     * the list so cells pick up the new icon and size.
     */
    protected void imageLodingComplete(JList list, IImageDescription description) {
        redrawList(list);

    }

    private Border createEmptyBorder() {
        return BorderFactory.createEmptyBorder(5, 5, 10, 5);
    }

    private Icon getImage(JList list, IImageDescription description) {
        if (description.getCachedThumb() != null) {
            return description.getCachedThumb();
        }

        EmptyIcon emptyIcon = new EmptyIcon();
        // The placeholder is cached before the job is submitted, so renders during the load return
        // it instead of queueing another job.
        description.setCachedThumb(emptyIcon);
        fExecutor.submit(new AsyncImageLoaderJob(list, description));
        return emptyIcon;
    }

    private void redrawList(JList list) {
        // TODO: invalidateLayout(Container target)
        list.revalidate();
        list.repaint();
    }
}
