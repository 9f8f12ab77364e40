/*
 * Drives the main menu as a state machine. Each tick, update reads key presses to switch states,
 * start the game or open other screens, and paintMenu draws whatever the current state shows. The
 * state is static, so it is shared by all instances and outlives any one of them; resetState puts
 * it back to the main menu and stops music. paintMenu relies on the images that loadResources
 * loads, so loading comes before painting.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen extends Screen {

	// shown for a single update after the sound prompt, then the main menu follows
	private static final int State_Enter = 0;
	private static final int State_MainMenu = 1;
	private static final int State_Help = 2;
	private static final int State_About = 3;
	private static final int State_SoundOnOff = 5;
	private static final int State_Loading = 7;
	private static final int State_High = 8;
	private static final int State_Exit = 9;
	private static final int State_More = 10;

	/**
	 * Static, so a newly built screen resumes in whatever state the previous one left, until
	 * resetState sets it to State_MainMenu.
	 */
	private static int state = State_MainMenu;

	private Image musicImage;
	private Image backImage;
	private Image lastScreenImage;

	// 主菜单
	private Image mainMenuImage;
	private Image mainMenuSelImage;
	private static final int MainMenu_Top = 0;
	private static final int MainMenu_Help = 1;
	private static final int MainMenu_Online = 2;
	private static final int MainMenu_Settings = 3;
	private static final int MainMenu_CostOn = 4;
	private static final int MainMenu_CostOff = 5;
	private static final int MainMenu_Exit = 6;
	/**
	 * Both offsets change by one pixel on each main-menu paint. For example, the left one goes 0,
	 * -1, … -7, then flips between -6 and -7, and the right one goes 0, 1, … 7, then flips between
	 * 6 and 7.
	 */
	private int arrowLeftOffset = 0;
	private int arrowRightOffset = 0;
	/**
	 * Index 0 to 6 into the menu strip frames, matching the MainMenu_ constants. It is stepped by
	 * Util.cycle with a count of 7, whose last argument picks the direction.
	 */
	private int selectedItem;

	private final String lbAbout = "关于";
	private final String lbOperator = "运营商：星河示例互动";
	private final String lbCompany = "娱乐工作室";
	private final String lbServTel = "客服电话:";
	private final String servTel = "000-00000000";
	private final String lbServEmail = "客服信箱:";
	private final String servEmail = "service@mail.example";

	/** 0 or 1, set by the chosen menu item before the loader screen is shown */
	public static int soundOption = 0;

	public MainMenuScreen() {
	}

	/**
	 * Actions according to key pressed
	 */
	public final void update() {

		switch (state) {

		case State_Enter:
			state = State_MainMenu;
			return;

		case State_MainMenu:
			// Each branch returns once it handles a key, so one update acts on at most one key,
			// and the key tested first wins if several are down.
			if (Engine.isKeyPressed(2560)) {
				selectedItem = Util.cycle(selectedItem, 7, 1);
				return;
			} else if (Engine.isKeyPressed(1280)) {
				selectedItem = Util.cycle(selectedItem, 7, 0);
				return;
			} else if (Engine.isKeyPressed(16384)) {
				// Help opens a ConfirmDialog on this screen, Online and Settings change state, and
				// Exit goes to the quit confirmation instead of ending at once.
				switch (selectedItem) {
				case MainMenu_Top:
					host.startGame();
					break;
				case MainMenu_Help:
					new ConfirmDialog(true).show(this);
					break;
				case MainMenu_Online:
					state = State_High;
					break;
				case MainMenu_Settings:
					state = State_SoundOnOff;
					break;
				case MainMenu_CostOn:
					// soundOption must be set before ScreenLoader's screen is shown, because the
					// loader reads it when it starts.
					soundOption = 0;
					new ScreenLoader().show(this);
					break;
				case MainMenu_CostOff:
					soundOption = 1;
					new ScreenLoader().show(this);
					break;
				case MainMenu_Exit:
					state = State_Exit;
					break;
				}
				return;
			} else {
				return;
			}
		// The first key tested opens the web page and the second ends the application; with no key
		// pressed the state stays as it is.
		case State_More:
			if (Engine.isKeyPressed(4096)) {
				openWebsite();
				return;
			} else if (Engine.isKeyPressed(8192)) {
				Engine.exit();
				return;
			}
			break;
		// Quit confirmation: the first key tested returns to the menu and the second ends the
		// application.
		case State_Exit:
			if (Engine.isKeyPressed(4096)) {
				state = State_MainMenu;
				return;
			} else if (Engine.isKeyPressed(8192)) {
				Engine.exit();
				return;
			}
			break;
		// The first key tested opens the web page while staying in this state; the second returns
		// to the menu.
		case State_High:
			if (Engine.isKeyPressed(4096)) {
				openWebsite();
				return;
			} else if (Engine.isKeyPressed(8192)) {
				state = State_MainMenu;
				return;
			}
			break;

		case State_Help:
			state = State_MainMenu;
			return;

		case State_SoundOnOff:
			// The toggle check and the back check are independent, so one update can both flip the
			// sound and leave the settings state. Turning sound on restarts the menu music at
			// once.
			if (Engine.isKeyPressed(20224)) {
				Engine.soundOn = !Engine.soundOn;
				if (Engine.soundOn) {
					Engine.playMusic(Util.resource((byte) 0, "menu", (byte) 3));

				} else {
					Engine.stopMusic();
				}
			}
			if (Engine.isKeyPressed(8192)) {
				state = State_MainMenu;
			}
			return;
		// Sound prompt: either answer sets Engine.soundOn and moves to State_Enter, but only the
		// first key tested also starts the menu music.
		case State_Loading:
			if (Engine.isKeyPressed(4096)) {
				Engine.soundOn = true;
				state = State_Enter;
				Engine.playMusic(Util.resource((byte) 0, "menu", (byte) 3));
				return;
			} else if (Engine.isKeyPressed(8192)) {
				Engine.soundOn = false;
				state = State_Enter;
				return;
			}
			return;
		case State_About:
			if (Engine.isKeyPressed(8192)) {
				state = State_MainMenu;
				return;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * A ConnectionNotFoundException is only printed, so the menu stays in its current state
	 * whether or not the request succeeds.
	 */
	private static void openWebsite() {
		
		try {
			Stage.midlet.platformRequest("http://g.10086.cn/gamecms/go/jpgd?cpId=YOUR_CP_ID&contentId=YOUR_CONTENT_ID");
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * host.prepare runs first, then the menu music starts and the images are loaded. Progress is
	 * set to 100 only after every image is loaded.
	 */
	protected final void loadResources() {
		host.prepare();

		Engine.playMusic(Util.resource((byte) 0, "menu", (byte) 3));

		// musicImage is drawn only in State_Loading, so it is skipped when the screen opens
		// straight on the main menu and stays null then.
		if (state != State_MainMenu) {
			musicImage = Util.createImage(Util.resource((byte) 6, "music", (byte) 0, false), false);
		}

		mainMenuImage = Util.loadImage(Util.resource((byte) 1, "mainMenu", (byte) 0));
		mainMenuSelImage = Util.loadImage(Util.resource((byte) 1, "mainMenuSel", (byte) 0));
		backImage = Util.loadImage(Util.resource((byte) 0, "back1", (byte) 0));
		Stage.setProgress(100);
	}

	/**
	 * Only backImage is released here. It must be loaded again by loadResources before the main
	 * menu or State_Enter is painted.
	 */
	protected final void resetState() {
		backImage = null;

		state = State_MainMenu;
		Engine.stopMusic();
	}

	protected final void paintMenu(Painter g) {

		switch (state) {

		case State_Enter:
			g.drawImage(backImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			// Draws the strip frame for the current selection, so the item chosen before entering
			// stays shown during this single update.
			g.drawFrame(mainMenuImage, Stage.centerX, Stage.height - 50, 80, 22, 0,
					selectedItem, 0);
			break;

		case State_SoundOnOff:
			g.drawString("系统设置", Stage.width / 2, 1, Graphics.TOP
					| Graphics.HCENTER,
					16047530, true, 7340059);

			g.drawString("声音：" + (Engine.soundOn ? "开" : "关"), Stage.centerX, Stage.centerY, Graphics.TOP
					| Graphics.HCENTER, 0xFFFFFF, true, 0);
			// The soft key frame sits in the bottom-right corner, and icon frame 1 of the 25 by 13
			// icon strip is drawn 4 pixels right and 2 down inside it.
			g.drawImage(Assets.softKeyFrame, Stage.width
					- Assets.softKeyFrame.getWidth(), Stage.height - Assets.softKeyFrame.getHeight(), Graphics.LEFT
					| Graphics.TOP);
			g.drawFrame(Assets.softKeyIcons, Stage.width
					- Assets.softKeyFrame.getWidth() + 4, Stage.height - Assets.softKeyFrame.getHeight()
					+ 2, 25, 13, 0, 1, Graphics.LEFT | Graphics.TOP);
			break;

		case State_Loading:
			g.drawImage(musicImage, Stage.centerX, Stage.centerY, Graphics.VCENTER
					| Graphics.HCENTER);
			g.setColor(0xffffff);
			g.drawString("确定", 5, Stage.height - 5, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("取消", Stage.width - 5, Stage.height - 5, Graphics.BOTTOM
					| Graphics.RIGHT);
			break;

		case State_About:
			g.drawString("游戏关于", Stage.width / 2, 1, Graphics.TOP
					| Graphics.HCENTER,
					16047530, true, 7340059);
			g.drawImage(Assets.softKeyFrame, Stage.width
					- Assets.softKeyFrame.getWidth(), Stage.height - Assets.softKeyFrame.getHeight(), Graphics.LEFT
					| Graphics.TOP);
			g.drawFrame(Assets.softKeyIcons, Stage.width
					- Assets.softKeyFrame.getWidth() + 4, Stage.height - Assets.softKeyFrame.getHeight()
					+ 2, 25, 13, 0, 1, Graphics.LEFT | Graphics.TOP);
			break;

		case State_MainMenu: {
			g.drawImage(backImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.setColor(0xffffff);
			// The strip is centred on the screen 50 pixels above the bottom, and the 80 by 22 cell
			// numbered selectedItem is drawn.
			g.drawFrame(mainMenuImage, Stage.width
					/ 2 - mainMenuImage.getWidth() / 2, Stage.height - 50,
					80, 22, 0, selectedItem, 0);

			// arrows on both sides of the menu strip, nudged by one pixel every frame
			int leftX = Stage.width / 2 - mainMenuImage.getWidth() / 2
					- mainMenuSelImage.getWidth() / 2 - 10;
			// The old offset is used for drawing and the updated one only on the next paint, so
			// the arrow trails its stored value by one frame.
			int leftOffset = arrowLeftOffset;
			if (arrowLeftOffset < -6) {
				arrowLeftOffset = leftOffset + 1;
			} else {
				arrowLeftOffset = leftOffset - 1;
			}
			g.drawFrame(mainMenuSelImage, leftX + leftOffset, Stage.height - 50,
					20, 22, 0, 0, 0);

			// The right arrow starts at the strip's right edge and uses frame 1 of the arrow
			// image, while the left arrow uses frame 0.
			int rightX = Stage.width / 2 + mainMenuImage.getWidth() / 2;
			int rightOffset = arrowRightOffset;
			if (arrowRightOffset > 6) {
				arrowRightOffset = rightOffset - 1;
			} else {
				arrowRightOffset = rightOffset + 1;
			}
			g.drawFrame(mainMenuSelImage, rightX + rightOffset, Stage.height - 50,
					20, 22, 0, 1, 0);
			break;
		}

		case State_Help:
			break;

		case State_Exit:
			// Loaded lazily on the first paint that needs it and then kept. The Exit, High and
			// More states all share it, and resetState does not clear it.
			if (lastScreenImage == null) {
				lastScreenImage = Stage.getImage("last");
			}
			g.drawImage(lastScreenImage, 0, 0, 0);
			g.setColor(0xffffff);
			g.drawString("是否退出游戏", Stage.width / 2 - 50, Stage.height / 2
					- 20, Graphics.TOP | Graphics.LEFT);
			g.drawString("否",
					0, Stage.height
							- Util.fontHeight, Graphics.TOP | Graphics.LEFT);
			g.drawString("是",
					Stage.width - Util.fontWidth
							- 10, Stage.height - Util.fontHeight, Graphics.TOP
							| Graphics.LEFT);
			break;
		case State_High:
			if (lastScreenImage == null) {
				lastScreenImage = Stage.getImage("last");
			}
			g.drawImage(lastScreenImage, 0, 0, 0);
			g.setColor(0xffffff);
			g.drawString("是   否", Stage.centerY, Stage.centerX
					- 10, Graphics.VCENTER | Graphics.RIGHT);
			g.drawString("激活联网", Stage.centerY, Stage.centerX
					+ 20, Graphics.VCENTER | Graphics.RIGHT);
			g.drawString("确定", 0, Stage.height - Util.fontHeight,
					Graphics.TOP | Graphics.LEFT);
			g.drawString("返回",
					Stage.width
							- Util.fontWidth
							- 30, Stage.height
							- Util.fontHeight, Graphics.TOP
							| Graphics.LEFT);
			break;
		case State_More:
			if (lastScreenImage == null) {
				lastScreenImage = Stage.getImage("last");
			}
			g.drawImage(lastScreenImage, 0, 0, 0);
			g.setColor(0xffffff);
			g.drawString("更多精彩游戏", Stage.centerY + 15, Stage.centerX
					- 30, Graphics.VCENTER | Graphics.RIGHT);
			g.drawString("尽在游戏频道", Stage.centerY + 15, Stage.centerX
					, Graphics.VCENTER | Graphics.RIGHT);
			g.drawString("wap.games.example", Stage.centerY + 20, Stage.centerX
					+ 30, Graphics.VCENTER | Graphics.RIGHT);
			g.drawString("确认", 0, Stage.height - Util.fontHeight,
					Graphics.TOP | Graphics.LEFT);
			g.drawString("退出",
					Stage.width
							- Util.fontWidth
							- 30, Stage.height
							- Util.fontHeight, Graphics.TOP
							| Graphics.LEFT);
			break;

		}

	}

	/**
	 * Only event type 6 with param 0 is handled, by ending the application; every other type and
	 * param is ignored.
	 */
	public final void onEvent(byte type, int param) {
		switch (type) {
		case 6:
			switch (param) {
			case 0:
				Engine.exit();
				break;
			}
			break;
		}
	}
}
