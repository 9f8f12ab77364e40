/*
 * Builds script bytes by hand and reads them with ScriptFile, with two action entries put in
 * Game.actions. Action 7 is of type 1 and reads a frame byte. Action 8 returns a set call to entry
 * 3 with sub index 1 and reads nothing. With saveScript set, the reader must skip the id shorts,
 * and the After method clears the property so it does not affect other tests.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The script reader on bytes made here, and what the two kinds of action read.
 */
public class ScriptTest {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);
	private ActionEntry show;
	private ActionEntry call;

	@Before
	public void actions() {
		show = new ActionEntry();
		show.setActionId((short) 7);
		show.setType((byte) 1);
		call = new ActionEntry();
		call.setActionId((short) 8);
		call.setSubAction(new ScriptCall(3));
		call.setSubIndex((byte) 1);
		// Game.actions is shared static state; ScriptData finds each item's action through
		// Game.getAction.
		Game.actions = new ActionEntry[] { show, call };
	}

	@After
	public void options() {
		System.clearProperty("saveScript");
	}

	private DataInputStream in() {
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	/** Four entries: type 0 with a block of two items and a child of type 2, then 2, 5 and 6. */
	private ScriptFile script(boolean ids) throws IOException {
		out.writeShort(11);
		// With ids, five shorts are written: 99 after the header id, and then 40 to 43, one for
		// each of the four top-level entries. The child inside the first entry gets none.
		if (ids) {
			out.writeShort(99);
		}
		out.writeByte(4);
		out.writeShort(4);
		out.writeByte(0);
		if (ids) {
			out.writeShort(40);
		}
		out.writeShort(12);
		out.write(new byte[] { 1, 2, 0, 7, 5, 0, 8, 1, 2, 0, 7, 6, 0, 0 });
		out.writeByte(2);
		if (ids) {
			out.writeShort(41);
		}
		out.write(new byte[] { 0, 7, 9, 0, 0, 5 });
		if (ids) {
			out.writeShort(42);
		}
		out.write(new byte[] { 0, 13, 6 });
		if (ids) {
			out.writeShort(43);
		}
		ScriptFile file = new ScriptFile();
		// A fresh stream reads everything written so far.
		file.read(in());
		return file;
	}

	private static void check(ScriptFile file) {
		assertEquals(11, file.getHeaderId());
		assertEquals(4, file.getFlags());
		assertEquals(4, file.getScripts().size());
		ScriptEntry first = (ScriptEntry) file.getScripts().elementAt(0);
		assertEquals(12, first.jumpTarget);
		ScriptBlock block = (ScriptBlock) first.getEvents().elementAt(0);
		assertEquals(2, block.getItems().size());
		assertEquals(5, ((ScriptData) block.getItems().elementAt(0)).getResult().frame);
		// The second item of the block comes from action 8, so its result is the set call to entry
		// 3.
		assertEquals(3, ((ScriptData) block.getItems().elementAt(1)).getResult().call.entry);
		assertEquals(6, first.getChild(0).getData().getResult().frame);
		assertEquals(9, ((ScriptEntry) file.getScripts().elementAt(1)).getData().getResult().frame);
		assertEquals(13, ((ScriptEntry) file.getScripts().elementAt(2)).jumpTarget);
		assertEquals(6, ((ScriptEntry) file.getScripts().elementAt(3)).getType());
	}

	@Test
	public void readsEntriesBlocksAndChildren() throws IOException {
		check(script(false));
	}

	@Test
	public void savedScriptsCarryIdsAtTheTopLevelOnly() throws IOException {
		System.setProperty("saveScript", "true");
		ScriptFile file = script(true);
		check(file);
		// The last entry keeps its id, 43, once the property is set.
		assertEquals(43, ((ScriptEntry) file.getScripts().elementAt(3)).scriptId);
	}

	@Test
	public void actionsReadTheirPart() throws IOException {
		// Bytes 4 and 5: the show action takes 4 as its frame, and because the call action reads
		// nothing, 5 is still next in the stream.
		out.write(new byte[] { 4, 5 });
		DataInputStream in = in();
		ScriptResult shown = show.readAction(in);
		assertEquals(4, shown.frame);
		assertNull(shown.call);
		ScriptResult called = call.readAction(in);
		assertEquals(3, called.call.entry);
		assertEquals(1, called.call.subIndex);
		assertEquals("a call reads nothing", 5, in.readByte());
	}
}
