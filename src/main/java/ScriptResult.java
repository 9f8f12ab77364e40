import javax.microedition.lcdui.Image;

/**
 * What one script item does: call another entry, or show a frame of an image.
 */
public final class ScriptResult {
	ScriptCall call;
	Image image;
	int frame;

	public void setCall(ScriptCall call) {
		this.call = call;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}
}
