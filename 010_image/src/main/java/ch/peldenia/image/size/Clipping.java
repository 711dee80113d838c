package ch.peldenia.image.size;

import ch.peldenia.util.md5.ByteUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * Contains information about how the source image should be clipped and scaled for the resized and resulting target
 * image.
 */
public class Clipping {

	/**
	 * Changes a copy made by createFrom. build returns that same instance, so setters called
	 * afterwards still change it.
	 */
	public static class Builder {

		private final Clipping fResult;

		private Builder(Clipping result) {
			fResult = result;
		}

		public Clipping build() {
			return fResult;
		}

		public Builder setRotate(int rotate) {
			fResult.fRotate = rotate;
			return this;
		}

		public Builder setScale(double scale) {
			fResult.fScale = scale;
			return this;
		}

		public Builder setSize(Point size) {
			fResult.fWidth = size.x;
			fResult.fHeight = size.y;
			return this;
		}

		public Builder setX(int x) {
			fResult.fX = x;
			return this;
		}

		public Builder setY(int y) {
			fResult.fY = y;
			return this;
		}

	}

	/**
	 * Made with the private constructor, so every field is zero, scale included. willAlterImage
	 * recognises it by identity.
	 */
	public static final Clipping NULL_CLIPPING = new Clipping();

	public static Builder createFrom(Clipping source) {
		return new Builder(source.getCopy());
	}

	/**
	 * Creates a clipping with default position, scale and no rotation.
	 * 
	 * @param width the width passed in defines the clipping boundaries to be used during conversion.
	 * @param height dito
	 */
	public Clipping(int width, int height) {
		this(0, 0, width, height, 1.0, 0);
	}

	public Clipping(int x, int y, int width, int height, double scale, int rotate) {
		fX = x;
		fY = y;
		fWidth = width;
		fHeight = height;
		fScale = scale;
		fRotate = rotate;
	}

	private Clipping() {

	}

	/**
	 * Example: 200x100 at scale 0.5, rotate 5, position 3/4 gives "_200x100_0_5_1_3x4".
	 */
	public String asNameString() {
		return new StringBuilder("_").append(getWidth()).append("x").append(getHeight()).append("_").append(getScaleString())
		.append("_").append(getRotateTheta()).append("_").append(getX()).append("x").append(getY()).toString();
	}

	/**
	 * Returns "" if there is no reason to render the image from scratch. Or an asNameString if the image is rotated,
	 * scaled, converted or clipped
	 * 
	 * Use this for CacheName composition support.
	 * 
	 * @param size the original point size, before the conversion will be applied.
	 * @return a Name Identification of this clipping definition. Or empty String if image can be reused from source.
	 */
	public String asNameStringConsidering(Point size) {
		if (willAlterImage(size)) {
			return asNameString();
		}
		else {
			return "";
		}
	}

	/**
	 * Scale and rotation are reset. Integer division truncates, and a clipping larger than rect
	 * gets negative offsets. Example: width 200 in a 300 wide rect gives x 50.
	 */
	public Clipping centerIn(Rectangle rect) {
		Clipping result = getCopy();
		result.fScale = 1;
		result.fRotate = 0;
		result.fX = (rect.width - getWidth()) / 2;
		result.fY = (rect.height - getHeight()) / 2;
		return result;
	}

	/**
	 * Scales the image and adjusts clip position
	 * 
	 * <p>
	 * This calculates the correct clipping data to be able to recreate the image from original source of the given
	 * rect.
	 * 
	 * @param rect the size of the final image, where this instance represents the original source.
	 * @param maxFill defines the scale factor:
	 *            <ul>
	 *            <li>true: fillMax means the final image will be the minimal size of the outer bounds of specified rect
	 *            </ul>
	 *            <li>false: scale min means the final image will be the maximum size of the outer bounds of specified
	 *            rect
	 *            </ul>
	 * 
	 * @return this clipping for the given rect (should be arround 0/0/rect.width/rect.height and scale adjusted to rect
	 *         dimension.
	 */
	public Clipping centerScale(Rectangle rect, boolean maxFill) {
		// Example: 400x300 into 200x200 with maxFill gives scale 2, bounds 400x400, x 0 and y 50.
		// Without maxFill it gives scale 1.5, bounds 300x300, x -50 and y 0.
		Clipping result = getCopy();
		result.fScale = calculateScaleFactor(rect, result, maxFill);

		Rectangle targetBounds = scale(rect, result.getScale());

		result.fX = (int) (-(result.getWidth() - targetBounds.width) / 2.0);
		result.fY = (int) (-(result.getHeight() - targetBounds.height) / 2.0);

		return result;
	}

	/**
	 * Checks if two instances of the clipping uses total the same values.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a CompositeClipping never equals a plain Clipping. The parent is
		// not compared.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Clipping other = (Clipping) obj;
		if (fHeight != other.fHeight) {
			return false;
		}
		if (fRotate != other.fRotate) {
			return false;
		}
		if (Double.doubleToLongBits(fScale) != Double.doubleToLongBits(other.fScale)) {
			return false;
		}
		if (fWidth != other.fWidth) {
			return false;
		}
		if (fX != other.fX) {
			return false;
		}
		if (fY != other.fY) {
			return false;
		}
		return true;
	}

	public int getHeight() {
		return fHeight;
	}

	public Clipping getParent() {
		// Plain clippings have no parent; callers check hasParent first.
		throw new IllegalStateException("Clipping has no parent");
	}

	public int getRotate() {
		return fRotate;
	}

	public double getScale() {
		return fScale;
	}

	public Point getSize() {
		return new Point(fWidth, fHeight);
	}

	public int getWidth() {
		return fWidth;
	}

	public int getX() {
		return fX;
	}

	public int getY() {
		return fY;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fHeight;
		result = prime * result + fRotate;
		long temp;
		temp = Double.doubleToLongBits(fScale);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + fWidth;
		result = prime * result + fX;
		result = prime * result + fY;
		return result;
	}

	public boolean hasParent() {
		return false;
	}

	/**
	 * No wrap here; readers reduce the count modulo 4.
	 */
	public Clipping incrementRotate() {
		Clipping result = getCopy();
		result.fRotate = result.fRotate + 1;
		return result;
	}

	/**
	 * if this was already converted one time. rotation or clipping is set explicitely aka. in constructor for example.
	 * @return true if rotation or clipping differs from default values
	 */
	public boolean isRotatedOrClipped() {
		// Whole turns count as unrotated. Negative counts give a remainder of zero or less and
		// count as unrotated too.
		if (fRotate % 4 > 0) {
			return true;
		}
		if (getX() != 0) {
			return true;
		}
		if (getY() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * If was already converted one time, if scale was set explicitely aka. in constructor for example.
	 * @return true if scale differs from 1.0.
	 */
	public boolean isScaled() {
		// Exact comparison, so a factor that is off 1.0 by rounding counts as scaled.
		if (fScale != 1d) {
			return true;
		}
		return false;
	}

	public Clipping originalSize() {
		// Returns this instance itself, not a copy.
		if (!isScaled()) {
			return this;
		}
		double scale = 1 / getScale();

		// Example: width 100 at scale 0.5 becomes width 200 at scale 1.
		Clipping result = scale(scale);
		result.fScale = 1.0;
		return result;
	}

	public Clipping scale(double scale) {
		Clipping result = getCopy();

		// Casts truncate toward zero, so scaling down and back can lose a pixel.
		result.fX = (int) (fX * (scale));
		result.fY = (int) (fY * (scale));

		result.fWidth = (int) (fWidth * (scale));
		result.fHeight = (int) (fHeight * (scale));

		result.fScale = fScale * scale;

		result.fRotate = fRotate;

		return result;
	}

	/**
	 * scaleDown and scaleUp change only the factor; position and size stay as they are.
	 */
	public Clipping scaleDown(double rate) {
		Clipping result = getCopy();
		result.fScale = result.fScale / rate;
		return result;
	}

	public Clipping scaleOptimal(Point size) {
		Clipping result = getCopy();
		// Uses the smaller ratio. Example: a 400x300 clipping fit to 200x200 gets scale 1.5 and
		// size 300x300.
		double scale = calculateScaleFactor(size, result, false);
		//size not larger than image dimension
		result.fWidth = (int) (size.x * scale);
		result.fHeight = (int) (size.y * scale);
		result.fScale = scale;
		result.fRotate = 0;
		result.fX = 0;
		result.fY = 0;
		return result;
	}

	public Clipping scaleToFixedSize(Point point) {
		// Only the width decides the factor, and the height follows. Example: width 400 to 200
		// gives 0.5, so height 300 becomes 150. A zero width gives an infinite factor.
		return scale(point.x / (double) fWidth);
	}

	public Clipping scaleUp(double rate) {
		Clipping result = getCopy();
		result.fScale = result.fScale * rate;
		return result;
	}

	@Override
	public String toString() {
		return asNameString();
	}

	public boolean willAlterImage(Point size) {
		// NULL_CLIPPING has scale 0, so without this identity check isScaled would report it as
		// altering.
		if (this == NULL_CLIPPING) { // if original size has been asked for.
			return false;
		}
		if (isRotatedOrClipped()) {
			return true;
		}
		if (isScaled()) {
			return true;
		}
		if (!this.getSize().equals(size)) {
			return true;
		}
		return false;
	}

	/**
	 * Overridden by CompositeClipping. Every derived clipping is made here, so it keeps its
	 * subclass and parent.
	 */
	protected Clipping getCopy() {
		Clipping result = new Clipping();
		result.fX = this.fX;
		result.fY = this.fY;
		result.fWidth = this.fWidth;
		result.fHeight = this.fHeight;
		result.fScale = this.fScale;
		result.fRotate = this.fRotate;
		return result;
	}

	private double calculateScaleFactor(Point size, Clipping clipping, boolean maxFill) {
		Rectangle rect = new Rectangle(0, 0, size.x, size.y);
		return calculateScaleFactor(rect, clipping, maxFill);
	}

	private double calculateScaleFactor(Rectangle rect, Clipping clipping, boolean maxFill) {
		// Ratio of clipping size to rect size. A zero rect side gives an infinite or NaN factor.
		double scalex = clipping.getWidth() / (double) rect.width;
		double scaley = clipping.getHeight() / (double) rect.height;
		return maxFill ? Math.max(scalex, scaley) : Math.min(scalex, scaley);
	}

	private String getRotateTheta() {
		return new StringBuilder().append(fRotate % 4).toString();
	}

	private String getScaleHash() {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(new StringBuilder().append(getScale()).toString().getBytes());
			return ByteUtil.md5ToString(md5.digest());
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "This can never happen - MD5 Message Digest not found error";
		}

	}

	/**
	 * Example: scale 0.5 gives "0_5".
	 */
	private String getScaleString() {
		//shorter then the hash version
		return new StringBuilder().append(fScale).toString().replace(".", "_");
	}

	private Rectangle scale(Rectangle src, double factor) {
		return new Rectangle((int) (src.x * factor), (int) (src.y * factor), (int) (src.width * factor), (int) (src.height * factor));
	}

	/* Internal fields */
	private int fX;
	private int fY;
	private int fWidth;
	private int fHeight;
	private double fScale;
	private int fRotate;// in 90 degrees

}
