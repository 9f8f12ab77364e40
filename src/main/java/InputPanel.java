/**
 * The key help tab: text taller than the frame, scrolled by the ScrollPanel around it.
 */
final class InputPanel extends Panel {
	private static final String TEXT = "按键说明\n\n地图中：\n方向键：行走\n左软键：打开菜单\n\n菜单中：\n左右键：切换页面\n确认键：打开页面\n右软键：返回\n\n状态：队伍和金钱\n装备：已装备的物品\n说明：上下键滚动\n物品：方向键选择物品\n系统：上下键选择，\n确认键执行\n\n战斗中：\n确认键或软键：返回地图";

	InputPanel(MainMenu menu) {
		this.menu = menu;
	}

	public void update() {
	}

	/** Draws the text; the height becomes the text's, which the scroll panel reads. */
	public void paint(Painter g) {
		g.setColor(0xFFFFFF);
		height = g.drawText(TEXT, x + 6, y + 6, width - 12) + 12;
	}
}
