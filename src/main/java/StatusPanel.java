/**
 * The status tab: each party member's name, level and experience, then the money.
 */
final class StatusPanel extends Panel {
	StatusPanel(MainMenu menu) {
		this.menu = menu;
	}

	public void update() {
		back();
	}

	public void paint(Painter g) {
		super.paint(g);
		Creature[] members = Game.party.getMembers();
		int top = y + 4;
		g.setColor(0xFFFFFF);
		for (int i = 0; i < members.length; i++) {
			Creature c = members[i];
			top += g.drawText(c.name + "  等级 " + c.getLevel() + "\n  经验 " + c.experience, x + 4, top, width - 8) + 2;
		}
		g.drawText("金钱 " + GameData.money, x + 4, top + 4, width - 8);
	}
}
