/**
 * Tabbed menu screen with five panels, each built on first use and kept in tabs. While inactive it
 * paints a tab bar that slides in, then reads keys: two key masks cycle selectedTab, one closes
 * the menu, and one builds the selected tab if needed and hands control to it through
 * setActive(true). While active it forwards update and paint to that tab's panel. The selector
 * sprite is static, so it is loaded once and shared by every instance.
 */
public class MainMenu extends Screen {
	public MainMenu() {
		if (selectorSprite == null) {
			selectorSprite = new Sprite(Util.resource((byte) 1, "menuSel", (byte) 1), Util.resource((byte) 1, "menuSel", (byte) 0));
		}
		overlay = new Overlay();
		rebuildTab();
		mode = 3;
	}

	/**
	 * Indexed by selectedTab: 0 status, 1 equip, 2 scrolled input panel, 3 items, 4 system. A null
	 * slot means that panel has not been built yet.
	 */
	private final Panel[] tabs = new Panel[5];
	private int selectedTab;
	private boolean active;
	private boolean inputReady;
	/**
	 * Y position of the tab bar. It starts above its resting value of 2 and moves down 3 per
	 * painted frame, so from -20 it is clamped to 2 on the eighth frame.
	 */
	private int slideOffset = -20;

	private static Sprite selectorSprite;

	/**
	 * Builds the panel for selectedTab, sized to frame 0 of the shared menu sprite centred on the
	 * stage. If the panel already exists it only deactivates it and returns, so reopening a tab
	 * reuses its earlier state.
	 */
	private final void rebuildTab() {
		if (tabs[selectedTab] != null) {
			setActive(false);
			return;
		}
		Panel panel = null;
		Panel.menuSprite.setFrame(0);
		Panel.menuSprite.setPosition(Stage.centerX, Stage.centerY);
		switch (selectedTab) {
			case 0:
				panel = new StatusPanel(this);
				break;
			case 1:
				panel = new EquipPanel(this);
				break;
			case 2:
				// The input panel gets its own bounds, one pixel further left; the ScrollPanel
				// that wraps it takes the standard bounds below.
				InputPanel inputPanel = new InputPanel(this);
				inputPanel.setBounds(Panel.menuSprite.getFrameX(0) - 1, Panel.menuSprite.getFrameY(0), Panel.menuSprite.getFrameWidth(0), Panel.menuSprite.getFrameHeight(0));
				panel = new ScrollPanel(inputPanel);
				break;
			case 3:
				panel = new ItemPanel(this);
				break;
			case 4:
				panel = new SystemPanel(this);
				break;
			default:
				break;
		}
		// selectedTab is expected to be 0 to 4 here, since only those cases assign panel.
		panel.setBounds(Panel.menuSprite.getFrameX(0), Panel.menuSprite.getFrameY(0), Panel.menuSprite.getFrameWidth(0), Panel.menuSprite.getFrameHeight(0));
		tabs[selectedTab] = panel;
	}

	public final void setActive(boolean active) {
		this.active = active;
		tabs[selectedTab].setActive(active);
	}

	public final void update() {
		// The bar ignores keys until the slide-in in paintMenu sets inputReady.
		if (this.active) {
			tabs[selectedTab].update();
		} else if (this.inputReady) {
			if (GameCanvas.isKeyPressed(8192)) {
				close();
			} else if (GameCanvas.isKeyPressed(1024)) {
				selectedTab = Util.cycle(selectedTab, tabs.length, 0);
			} else if (GameCanvas.isKeyPressed(2048)) {
				selectedTab = Util.cycle(selectedTab, tabs.length, 1);
			} else if (GameCanvas.isKeyPressed(20480)) {
				// rebuildTab must come first so the slot exists before setActive calls into it.
				rebuildTab();
				setActive(true);
			}
		}
	}

	protected final void paintMenu(Painter graphics) {
		if (!this.active) {
			selectorSprite.setFrame(0);
			selectorSprite.setPosition(Stage.centerX, this.slideOffset);
			selectorSprite.paint(graphics);
			int left = selectorSprite.getFrameX(0);
			int height = selectorSprite.getFrameHeight(0);
			int top = selectorSprite.getFrameY(0) + (height / 2);
			selectorSprite.setFrame(1);
			// Tab icons are centred in cells one sprite width plus 4 pixels wide. For a width of
			// 20, the first icon sits at left + 12 and tab 2 at left + 12 + 48.
			int firstX = left + (selectorSprite.getWidth() / 2) + 2;
			int step = selectorSprite.getWidth() + 4;
			selectorSprite.setPosition(firstX + (step * this.selectedTab), top);
			// Frame 1 is drawn at the selected tab's cell before the icons, so the icons paint
			// over it.
			selectorSprite.paint(graphics);
			for (int frame = 2; frame < 7; frame++) {
				selectorSprite.setFrame(frame);
				// the selected tab icon is raised by one pixel
				if (this.selectedTab == frame - 2) {
					selectorSprite.setPosition(firstX + (step * (frame - 2)), top - 1);
				} else {
					selectorSprite.setPosition(firstX + (step * (frame - 2)), top);
				}
				selectorSprite.paint(graphics);
			}
			// Menu sprite frame 33 + selectedTab is drawn below the bar, lined up with the
			// selected cell.
			Panel.menuSprite.setFrame(this.selectedTab + 33);
			Panel.menuSprite.setPosition(left + (step * this.selectedTab), (top + height) - 10);
			Panel.menuSprite.paint(graphics);
			// slide the tab bar in before accepting input
			if (!this.inputReady) {
				this.slideOffset += 3;
				if (this.slideOffset >= 2) {
					this.slideOffset = 2;
					this.inputReady = true;
				}
			}
		} else {
			PanelPainter.drawBackground(graphics);
			tabs[selectedTab].paint(graphics);
		}
		// The overlay is painted on top in both the bar state and the panel state.
		if (isOverlayShown()) {
			overlay.paint(graphics);
		}
		super.paintMenu(graphics);
	}

	public final void onEvent(byte event, int param) {
		// Event -10 resumes the owner screen and closes this menu; all other events are ignored.
		if (event == -10) {
			owner.resume();
			close();
		}
	}
}
