package ch.peldenia.designer.ui.frame;

import ch.peldenia.designer.core.services.Registry;
import ch.peldenia.designer.core.services.project.impl.VersionUtil;
import ch.peldenia.designer.ui.frame.browser.ILocationChangeListner;
import ch.peldenia.designer.ui.frame.ribbon.EmptyBuilder;
import ch.peldenia.designer.ui.frame.ribbon.IRibbonContentBuilderStrategy;
import ch.peldenia.mozSwing.ExtendedMozillaPanel;
import ch.peldenia.util.assertion.PeldeniaIOException;
import ch.peldenia.util.io.path.IPath;
import ch.peldenia.util.io.path.IPathResolverService;
import ch.peldenia.util.model.dispose.IDisposable;
import ch.peldenia.util.swing.frame.FrameFactory;
import ch.peldenia.util.swing.frame.FrameUtil;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;
import org.mozilla.browser.MozillaConfig;
import org.mozilla.browser.MozillaPanel;

/**
 * Main window of the designer.
 * 
 */
public final class MainFrame
{
	/**
	 * Icon name.
	 */
	private static final String ICON_128 = "/icon/128.png";

	/**
	 * Icon name.
	 */
	private static final String ICON_48 = "/icon/48.png";

	/**
	 * Icon name.
	 */
	private static final String ICON_32 = "/icon/32.png";

	/**
	 * Icon name.
	 */
	private static final String ICON_24 = "/icon/24.png";

	/**
	 * Icon name.
	 */
	private static final String ICON_16 = "/icon/16.png";

	/**
	 * UI frame.
	 */
	private JRibbonFrame fFrame;

	/**
	 * UI viewmodel.
	 */
	private final MainFrameModel fMainFrameModel;
	
	/**
	 * Browser control.
	 */
	private ExtendedMozillaPanel fPanel;

	/**
	 * C'tor.
	 * 
	 * @param mainFrameModel the model which contains the underlying data and actions.
	 */
	public MainFrame(MainFrameModel mainFrameModel)
	{
		// The listener below uses fFrame, which createWindow assigns only afterwards, so model
		// events must not arrive before this constructor returns.
		fMainFrameModel = mainFrameModel;
		fMainFrameModel.addModelListenner(new IModelChangeListener()
		{

			public void builderChanged(IRibbonContentBuilderStrategy strategy)
			{
				// Has no effect once the ribbon already holds tasks; see fillRibbon.
				fillRibbon(strategy);
			}

			public void createPreviewImage()
			{
				captureScreenshot();
			}

			public void updateTitle(String newTitle)
			{
				fFrame.setTitle(newTitle);
			}

		});

		createWindow();
	}
	
	/**
	 * Add window listener.
	 * 
	 * @param listener the window listener.
	 */
	public void addWindowListener(WindowListener listener)
	{
		fFrame.addWindowListener(listener);
	}

	/**
	 * Closes the window
	 */
	public void close()
	{
		FrameUtil.close(fFrame);
	}

	/**
	 * Gets the main frame
	 * @return the main frame
	 */
	public JFrame getFrame()
	{
		return fFrame;
	}


	/**
	 * Opens the main frame ui.
	 * 
	 * @param windowDisposable an disposable object which is called on window close.
	 */
	public void open(final IDisposable windowDisposable)
	{
		// Registered before the frame is shown, so even an immediate close reaches the disposable.
		addWindowDisposable(windowDisposable);
		showFrame();
	}

	/**
	 * Add container to the client area.
	 * 
	 * @param panel the panel.
	 */
	private void addControl(JComponent panel)
	{
		// add browser control
		fFrame.getContentPane().add(BorderLayout.CENTER, panel);
	}

	/**
	 * Add a disposer which is called if the window is closed.
	 * @param windowDisposable the disposable which is called if the window is closed.
	 */
	private void addWindowDisposable(final IDisposable windowDisposable)
	{
		fFrame.addWindowListener(
				new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent e)
					{
						// While the window is still shown, so the preview captures the page.
						captureScreenshot();
					}

					@Override
					public void windowClosed(WindowEvent e)
					{
						// This fires because the model's close operation is DISPOSE_ON_CLOSE.
						windowDisposable.dispose();
					}
				}
				);

	}
	
	/**
	 * Create a snapshot of the view area.
	 */
	private void captureScreenshot()
	{
		// The panel location is relative to its parent; Robot captures in screen coordinates, so
		// it is converted first.
		Point pt = new Point (fPanel.getLocation ());  
		SwingUtilities.convertPointToScreen (pt,fPanel.getParent ());  

		Dimension panelSize = fPanel.getSize();
		BufferedImage image = null;
		try
		{
			Robot robot = new Robot();
			// The capture is 16 pixels narrower than the panel: a 1000x700 panel gives a 984x700
			// image.
			image = robot.createScreenCapture(new Rectangle(pt,new Dimension(panelSize.width-16,panelSize.height)));
		}
		catch (AWTException e1)
		{
			e1.printStackTrace();
		}
		try
		{
            // Failures are only printed, so a missing preview never interrupts the caller or the
            // close sequence.
            IPath path = Registry.getSingleton(IPathResolverService.class).resolve("@project:/preview.png");
			ImageIO.write(image, "png", path.getFile());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Create the browser component.
	 */
	private void createBrowser()
	{
		createMozillaControl();
	}

	/**
	 * Create client area.
	 */
	private void createContent()
	{
		// Needs fFrame from createFrame. The empty builder fills the ribbon before the browser
		// panel is added.
		customizeRibbon();
		fillRibbon(EmptyBuilder.instance);
		createBrowser();
	}

	/**
	 * Create main frame.
	 */
	private void createFrame()
	{
		fFrame = FrameFactory.createCenteredJRibbonFrame( 1024, 768 );

		// Registers the frame so other code, such as the export context's getParent, can find it.
		FrameFactory.setMainFrame(fFrame);

		List<Image> imagesList = new ArrayList<Image>();
		// Largest to smallest; the platform picks the best size from the list. A missing resource
		// makes ImageIO.read throw IllegalArgumentException.
		imagesList.add(readImage(ICON_128));
		imagesList.add(readImage(ICON_48));
		imagesList.add(readImage(ICON_32));
		imagesList.add(readImage(ICON_24));
		imagesList.add(readImage(ICON_16));

		fFrame.setIconImages(imagesList);

		fFrame.setTitle( "Designer - " + VersionUtil.getVersion());

		fFrame.setDefaultCloseOperation(fMainFrameModel.getDefaultCloseOperation());
		// The 1024x768 centered size remains the restored size after leaving the maximized state.
		fFrame.setExtendedState( Frame.MAXIMIZED_BOTH );
	}

	/**
	 * Create mozilla browser.
	 * @return the browser panel.
	 */
	private MozillaPanel createMozillaControl()
	{
		// The XULRunner directory is configured before the panel is created, so
		// BrowserModel.setXULRunnerHomeDir must have been called by then.
		MozillaConfig.setXULRunnerHome(fMainFrameModel.getBrowserModel().getXULRunnerHomeDir());
		fPanel = new ExtendedMozillaPanel();
		// The browser panel must not change the frame title; it is set in createFrame and through IModelChangeListener.updateTitle.
		fPanel.setUpdateTitle(false);
		fPanel.setMinimumSize(new Dimension(500, 400));
		addControl(fPanel);
		fMainFrameModel.getBrowserModel().addLocationChangerListener(new ILocationChangeListner()
		{
			
			public void locationChanged(String location)
			{
				// Every BrowserModel.set reloads the panel, even with an unchanged URL.
				fPanel.load(location);
			}
			
		});
		return fPanel;
	}

	/**
	 * Create main window.
	 */
	private void createWindow()
	{
		createFrame();
		createContent();
	}

	/**
	 * Customize ribbon component.
	 */
	private void customizeRibbon()
	{

	}

	/**
	 * Fill the ribbon.
	 * 
	 * @param strategy the builder.
	 */
	private void fillRibbon(IRibbonContentBuilderStrategy strategy)
	{
		// Only the first builder that adds tasks takes effect; later strategies, including
		// EmptyBuilder on project close, are ignored.
		if (fFrame.getRibbon().getTaskCount() > 0)
		{
			// already filled
			return;
		}

		strategy.build(fFrame.getRibbon());
		fFrame.getRibbon().invalidate();
	}

	/**
	 * Read image file.
	 * 
	 * @param imagePath the path.
	 * @return the buffered image.
	 */
	private BufferedImage readImage(String imagePath)
	{
		try
		{
			return ImageIO.read(getClass().getResource(imagePath));
		}
		catch (IOException e)
		{
			throw new PeldeniaIOException(e);
		}
	}

	/**
	 * Show the main frame.
	 */
	private void showFrame()
	{
		fFrame.setVisible(true);
	}
}
