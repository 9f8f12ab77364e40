/**
 * A dialog over its owner with the help text; a soft key or fire closes it.
 */
public final class ConfirmDialog extends Screen {
	private static final String TEXT = "游戏帮助\n方向键：移动、选择\n确定键：确认\n左软键：打开菜单\n右软键：返回\n在地图上碰到敌人就进入战斗，走进传送点前往别的地区。";

	/** okOnly shows the confirm key alone. */
	public ConfirmDialog(boolean okOnly) {
		mode = okOnly ? 1 : 3;
	}

	public void update() {
		if (GameCanvas.isKeyPressed(4096 | 8192 | 16384)) {
			close();
		}
	}

	protected void paintMenu(Painter g) {
		PanelPainter.drawPanel(g, 6, 6, Stage.width - 12, Stage.height - 30);
		g.setColor(0xFFFFFF);
		g.drawText(TEXT, 10, 10, Stage.width - 20);
		super.paintMenu(g);
	}
}
