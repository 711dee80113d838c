/*
 * Renders each project description in a list as a label whose bold name sits under a preview
 * thumbnail. Thumbnails are loaded off the event thread. The first render of a description caches
 * a blank placeholder and queues a job on a single daemon worker. The job loads the preview, adds
 * a drop shadow, scales it down, and hands the icon back with invokeLater. On the event thread the
 * icon replaces the placeholder and the list is relaid and repainted. The cache is keyed by
 * identity, so only the same description instance reuses an entry, and no entry is ever removed.
 */
package ch.peldenia.designer.ui.project;

import ch.peldenia.designer.core.model.project.ProjectDescription;
import ch.peldenia.image.util.ImageIOUtil;
import ch.peldenia.util.assertion.Assert;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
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

public class ProjectDescriptionListRenderer extends DefaultListCellRenderer {

  /**
   * Runs on the executor's worker; a failure at any step is only logged and leaves the placeholder
   * in place for good, because the cache already holds an entry and getImage will not queue the
   * job again.
   */
  private class AsyncImageLoaderJob implements Runnable {

    private final JList fList;
    private final ProjectDescription fDescription;

    public AsyncImageLoaderJob(final JList list, final ProjectDescription description) {

      fList = list;
      fDescription = description;
    }

    @Override
    public void run() {

      try {
        long time = System.nanoTime();

        BufferedImage image = ImageIOUtil.load(fDescription.getPreviewImage()).getBuffImage();

        // Builds a black shadow of size 14 at half opacity, then paints the source over it at the
        // top-left corner of the shadow image.
        final ShadowRenderer renderer = new ShadowRenderer(14, 0.5f, Color.BLACK);
        final BufferedImage shadowImage = renderer.createShadow(image);
        final Graphics2D graphics2d = (Graphics2D) shadowImage.getGraphics();
        graphics2d.drawImage(image, 0, 0, null);
        graphics2d.dispose();
        image = shadowImage;

        // Scaled so the longer side is 256 pixels, the same width as the placeholder.
        final BufferedImage thumbnail = GraphicsUtilities.createThumbnail(image, 256);
        time = System.nanoTime() - time;
        Assert.log("preview image load in ms: " + TimeUnit.NANOSECONDS.toMillis(time));

        final ImageIcon icon = new ImageIcon(thumbnail);

        // The result is handed to the event dispatch thread, so the unsynchronized cache is only
        // touched from the thread that renders cells.
        SwingUtilities.invokeLater(new Runnable() {

          @Override
          public void run() {

            imageLodingComplete(fList, fDescription, icon);
          }
        });
      } catch (final Exception e) {
        Assert.log(e);
      }
    }
  }

  /**
   * Placeholder that paints nothing but reserves 256 by 170 pixels, so a cell has a size before
   * its thumbnail arrives.
   */
  private class EmptyIcon implements Icon {

    /**
     * @see javax.swing.Icon#getIconHeight()
     */
    @Override
    public int getIconHeight() {

      return 170;
    }

    /**
     * @see javax.swing.Icon#getIconWidth()
     */
    @Override
    public int getIconWidth() {

      return 256;
    }

    /**
     * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
     */
    @Override
    public void paintIcon(final Component c, final Graphics g, final int x, final int y) {

    }

  }

  /**
   * Keyed by identity rather than equals, so an equal but distinct description gets its own entry
   * and its own load.
   */
  private final Map<ProjectDescription, Icon> fImages = new IdentityHashMap<>();
  private final Font fBoldFont;
  /**
   * Each renderer has its own loader thread, created along with the renderer.
   */
  private final ExecutorService fExecutor = createExecutor();

  public ProjectDescriptionListRenderer() {

    setVerticalTextPosition(SwingConstants.BOTTOM);
    setHorizontalTextPosition(SwingConstants.CENTER);
    fBoldFont = getFont().deriveFont(Font.BOLD);
  }

  /**
   * @see javax.swing.DefaultListCellRenderer#getListCellRendererComponent(javax.swing.JList,
   * java.lang.Object, int, boolean, boolean)
   */
  @Override
  public Component getListCellRendererComponent(final JList list, final Object value,
      final int index, final boolean isSelected, final boolean cellHasFocus) {

    // Sets the list's background again on every render call.
    list.setBackground(new Color(0x89a5b9));

    final JLabel component =
        (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    component.setIconTextGap(12);
    component.setFont(fBoldFont);

    final ProjectDescription description = (ProjectDescription) value;

    final Icon icon = getImage(list, description);
    if (icon != null) {
      component.setIcon(icon);
    }

    // Replaces the border the superclass set for the focus state with fixed padding of 10 on top
    // and sides and 15 below.
    setBorder(createEmptyBorder());

    return component;
  }

  protected void imageLodingComplete(final JList list, final ProjectDescription description,
      final ImageIcon icon) {

    // Overwrites the placeholder; revalidate is needed because the thumbnail's size can differ
    // from 256 by 170, which changes the cell sizes.
    fImages.put(description, icon);
    redrawList(list);
  }

  private Border createEmptyBorder() {

    return BorderFactory.createEmptyBorder(10, 10, 15, 10);
  }

  private static ExecutorService createExecutor() {

    final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    // One worker with an unbounded queue loads the previews one at a time, in the order they were
    // requested.
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {

          @Override
          public Thread newThread(final Runnable r) {

            final Thread thread = defaultFactory.newThread(r);
            // As a daemon, the worker does not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
          }
        });
    // With core timeout allowed, the worker thread ends after 60 idle seconds and is recreated on
    // the next submit.
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }

  private Icon getImage(final JList list, final ProjectDescription description) {

    // Tests containsKey rather than the value because the placeholder is stored before loading, so
    // each description is queued at most once.
    if (fImages.containsKey(description)) {
      return fImages.get(description);
    }

    final EmptyIcon icon = new EmptyIcon();
    fImages.put(description, icon);
    fExecutor.submit(new AsyncImageLoaderJob(list, description));

    return icon;
  }

  private void redrawList(final JList list) {

    list.revalidate();
    list.repaint();

  }

}
