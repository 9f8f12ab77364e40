/*
 * Map enemy that walks a loaded path back and forth and, when updated, either starts a battle or
 * grants battle rewards on the spot. load reads the spawn point and an optional path. loadSprite
 * must run before painting or checkInView, because both read sprite. paintSprite advances movement
 * by one path point per call as well as drawing, so walking speed follows paint calls. After
 * setting up a battle the enemy sleeps, with an empty hit box and no drawing, until idleTicks
 * passes 150. In the instant-victory branch it shows a morph animation that has this object as its
 * listener.
 */
import java.io.DataInputStream;
import java.io.IOException;

public final class PatrolEnemy implements MapObject, MapSprite, StateListener {
	private final Rect position = new Rect();
	private final Rect hitBox = new Rect();
	private boolean moving = true;
	private int startX;
	private int startY;
	private short[][] path;
	private int pathIndex;
	private boolean forward = true;
	private int spriteId;
	private Animation sprite;
	private Animation morphSprite;
	private int idleTicks;
	private boolean awake = true;
	private boolean enabled = true;
	private boolean inView = true;
	private boolean morphed;
	public int kind;

	/**
	 * Returns a 16x16 box centred on position while awake and not morphed, otherwise a new empty
	 * rect so nothing collides. The shared hitBox is overwritten on each call.
	 */
	public final Rect getHitBox() {
		if (this.awake && !this.morphed) {
			this.hitBox.set(this.position.x - 8, this.position.y - 8, 16, 16);
			return this.hitBox;
		}
		return new Rect(0, 0, 0, 0);
	}

	public final void reset() {
		this.awake = true;
		this.moving = true;
		this.morphed = false;
		this.pathIndex = 0;
		this.idleTicks = 0;
	}

	public final void update() {
		Area area = GameCanvas.game.area;
		// Areas with no monster list for their encounter do nothing.
		if (area.encounter.monsterIds == null) {
			return;
		}
		int length = Game.party.getMembers().length;
		// Enemy count is party size minus one to plus one, clamped to 1..3; a party of 4 draws
		// from 3 to 5 and is capped at 3.
		int count = Util.random(length - 1, length + 1);
		if (count > 3) {
			count = 3;
		}
		if (count <= 0) {
			count = 1;
		}
		Creature[] members = Game.party.getMembers();
		int levelSum = 0;
		for (int i = 0; i < members.length; i++) {
			levelSum += members[i].getLevel();
		}
		// Average party level with integer truncation; the party must be non-empty here.
		int averageLevel = levelSum / members.length;
		// Both branches move the enemy back to its spawn point.
		this.position.x = startX;
		this.position.y = startY;
		if (GameCanvas.game.instantVictory) {
			// rewards are granted directly instead of starting a battle
			this.morphed = true;
			if (this.morphSprite == null) {
				this.morphSprite = Game.sprites.load(GameData.getId("morphCollidesModeID"));
			}
			this.morphSprite.setPlayMode((byte) 4);
			// Registering this as the listener ties the morph animation to resetState, which puts
			// the enemy to sleep and clears morphed.
			this.morphSprite.setListener(this);
			Game.world.setState(-1);
			int experience = 0;
			int money = 0;
			int[] monsterIds = new int[count];
			for (int slot = 0; slot < count; slot++) {
				int monsterId = Util.pick(area.encounter.monsterIds);
				// Each level is drawn from average-3 to average+1 and then clamped to the
				// encounter's range; with an average of 10 and a maxLevel of 8 it becomes 8.
				int level = Util.random(averageLevel - 3, averageLevel + 1);
				if (level > area.encounter.maxLevel) {
					level = area.encounter.maxLevel;
				}
				if (level < area.encounter.minLevel) {
					level = area.encounter.minLevel;
				}
				monsterIds[slot] = monsterId;
				int[][] rewards = Game.monsters.get(monsterId).rewards;
				if (rewards != null) {
					for (int k = 0; k < rewards.length; k++) {
						// Reward rows are {type, base, perLevel}: type 1 adds money and type 2
						// experience, each base + perLevel * level. For example, {2, 5, 3} at
						// level 4 gives 17 experience.
						switch (rewards[k][0]) {
							case 1:
								money += rewards[k][1] + (rewards[k][2] * level);
								break;
							case 2:
								experience += rewards[k][1] + (rewards[k][2] * level);
								break;
							default:
								break;
						}
					}
				}
			}
			Game.bestiary.addAll(monsterIds);
			RewardPopup experiencePopup = new RewardPopup();
			experiencePopup.amount = experience;
			RewardPopup moneyPopup = new RewardPopup();
			moneyPopup.amount = money;
			moneyPopup.type = 1;
			// The leader's level is compared before and after the experience gain to decide
			// whether to play the level-up effect.
			int oldLevel = Game.world.getLeader().getLevel();
			Game.party.addExperience(experience, true);
			int newLevel = Game.world.getLeader().getLevel();
			if (newLevel > oldLevel) {
				Animation levelUp = Game.sprites.load(GameData.getId("playerLvModeID"));
				levelUp.setPlayMode((byte) 4);
				// MorphEndListener clears this effect and releases the animation when it resets.
				levelUp.setListener(new MorphEndListener(levelUp));
				Game.world.setEffect(levelUp);
			}
			GameData.money += money;
			Game.popups.add(experiencePopup);
			Game.popups.add(moneyPopup);
			return;
		}
		this.pathIndex = 0;
		this.idleTicks = 0;
		// Puts the enemy to sleep; paintSprite wakes it after 150 ticks.
		this.awake = false;
		// Battle setup is static: the background and enemies are queued on BattleScreen before the
		// screen is created.
		BattleScreen.setBackground(area.encounter.background);
		for (int slot = 0; slot < count; slot++) {
			int monsterId = Util.pick(area.encounter.monsterIds);
			int level = Util.random(averageLevel - 3, averageLevel + 1);
			if (level > area.encounter.maxLevel) {
				level = area.encounter.maxLevel;
			}
			if (level < area.encounter.minLevel) {
				level = area.encounter.minLevel;
			}
			BattleScreen.addEnemy(monsterId, level);
		}
		GameCanvas.game.setScreen(new BattleScreen(), true);
	}

	public final int getPriority() {
		return 1;
	}

	public final int getX() {
		return this.position.x;
	}

	public final int getY() {
		return this.position.y;
	}

	public final void paintSprite(Painter graphics) {
		if (!this.enabled) {
			return;
		}
		// Movement and the wake counter run only for a moving, unmorphed enemy; a morphed one is
		// still drawn below.
		if (this.moving && !this.morphed) {
			this.idleTicks++;
			if (this.idleTicks > 150) {
				this.awake = true;
			}
			// idleTicks keeps counting after waking, so once past 150 the enemy stays awake until
			// something sets awake to false again.
			if (!this.awake || !this.inView) {
				return;
			}
			if (this.path != null) {
				// walk the patrol path back and forth
				int x;
				int y;
				if (this.forward) {
					x = this.startX + this.path[this.pathIndex][0];
					y = this.startY + this.path[this.pathIndex][1];
					this.pathIndex++;
				} else {
					x = this.startX + this.path[this.pathIndex][0];
					y = this.startY + this.path[this.pathIndex][1];
					this.pathIndex--;
				}
				// At either end the index is stepped back into range and the direction flips. With
				// 3 points the visited order is 0,1,2,2,1,0,0,1,..., so each end point is used
				// twice.
				if (this.pathIndex >= this.path.length && this.forward) {
					this.forward = false;
					this.pathIndex--;
				} else if (this.pathIndex < 0 && !this.forward) {
					this.forward = true;
					this.pathIndex = 0;
				}
				this.sprite.setPosition(x, y);
				this.position.setPosition(x, y);
			} else if (this.idleTicks > 150) {
				this.sprite.setPosition(this.position.x, this.position.y);
			}
		}
		if (this.awake && this.inView) {
			this.sprite.paint(graphics);
			if (this.morphed) {
				this.morphSprite.setPosition(this.sprite.getX(), this.sprite.getY());
				this.morphSprite.paint(graphics);
			}
		}
	}

	public final boolean isAlive() {
		return this.awake;
	}

	public final void clearSprites() {
		this.sprite = null;
		this.morphSprite = null;
		this.morphed = false;
	}

	public final void checkInView(Rect view) {
		if (!this.awake || !this.enabled) {
			this.inView = false;
			return;
		}
		// Tests the sprite's drawn area, offset from position, against the view.
		this.inView = Util.intersects(view, this.position.x + this.sprite.getOffsetX(), this.position.y + this.sprite.getOffsetY(), this.sprite.getWidth(), this.sprite.getHeight());
	}

	/**
	 * Record layout: one ignored short, sprite id, start x, start y, a byte point count, that many
	 * (dx, dy) short pairs relative to the start, then kind. A count of 0 leaves path null, so the
	 * enemy stands still.
	 */
	public static final PatrolEnemy load(DataInputStream stream) throws IOException {
		PatrolEnemy enemy = new PatrolEnemy();
		stream.readShort();
		enemy.spriteId = stream.readShort();
		enemy.startX = stream.readShort();
		enemy.startY = stream.readShort();
		enemy.position.set(enemy.startX, enemy.startY, 16, 16);
		byte pointCount = stream.readByte();
		enemy.path = pointCount == 0 ? null : new short[pointCount][];
		for (int i = 0; i < pointCount; i++) {
			enemy.path[i] = new short[]{stream.readShort(), stream.readShort()};
		}
		enemy.kind = stream.readShort();
		return enemy;
	}

	public final boolean isVisible() {
		return this.moving;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void onPause() {
	}

	public final void onResume() {
	}

	/**
	 * Registered as the morph animation's listener in update. It puts the enemy to sleep so
	 * paintSprite wakes it after 150 more ticks, and drops the morph overlay.
	 */
	public final void resetState() {
		this.pathIndex = 0;
		this.idleTicks = 0;
		this.awake = false;
		this.morphed = false;
	}

	public final void loadSprite() {
		// Loaded lazily, so repeated calls reuse the same animation.
		if (this.sprite == null) {
			this.sprite = Game.sprites.load(this.spriteId);
		}
	}
}
