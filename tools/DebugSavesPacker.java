// The debug saves DebugLoadSaveMenu loads (Installer.getDownloadDirPath() + "<chapter>/<save>.bin"), one for each
// save its lists name (read from its source): a level-1 hero made as CreateHeroMenu makes one (a male assassin named
// Debug, cut-scene and intro conversation seen), standing at the first node of the room the save's name gives
// (e.g. 01_R909_Rat O Phobia: R909, id9090), written by the game's own SaveGame. FlavourPacker ships them, plain,
// in the content packs the download flavours fetch. Usage:
//   DebugSavesPacker.write(<DebugLoadSaveMenu.java>, <output dir>) (called by FlavourPacker)

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.ContextWrapper;

import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Hero;
import com.PelvoDor.PuzzleQuest2Android.Game.Hero.Heroes;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.QuestState;
import com.PelvoDor.PuzzleQuest2Android.Game.Quests.RoomID;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Graph;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.node_ptr;
import com.PelvoDor.PuzzleQuest2Android.Game.WorldMap.WorldMapNode;
import com.PelvoDor.PuzzleQuest2Android.Utilities.SaveGame;

public class DebugSavesPacker {
	static File target;

	public static void write(Path menu, Path out) throws Exception {
		FlavourPacker.delete(out);
		Global.m_context = new ContextWrapper(null) { // SaveGame writes the app's private file: here the save's own file
			@Override public FileOutputStream openFileOutput(String name, int mode) throws java.io.FileNotFoundException { return new FileOutputStream(target); }
		};
		Heroes.Initialize();
		QuestState.Register();
		List<String> chapters = new ArrayList<>();
		List<List<String>> saves = new ArrayList<>();
		Matcher m = Pattern.compile("(chapters|temp)\\.add\\(\"([^\"]*)\"\\)|saves\\.add\\(temp\\)").matcher(Files.readString(menu));
		List<String> list = new ArrayList<>();
		while (m.find())
			if ("chapters".equals(m.group(1))) chapters.add(m.group(2));
			else if ("temp".equals(m.group(1))) list.add(m.group(2));
			else { saves.add(list); list = new ArrayList<>(); }
		for (int c = 0; c < chapters.size(); c++)
			for (String save : saves.get(c)) {
				RoomID room = RoomID.valueOf(save.split("_")[1]);
				Hero hero = Heroes.CreateStockHero("DefaultAssassin");
				hero.InitialiseCampaign();
				hero.name = "Debug"; hero.class_ = "Assassin"; hero.portrait = "portrait_AssassinM"; hero.sex = "M";
				for (String spell : Heroes.Get("Assassin").startData.spells) { hero.knownSpells.add(spell); hero.activeSpells.add(spell); }
				hero.InitializeStats(); hero.CalculateStats();
				hero.introductionCutsceneShown = true; hero.SetIntroConversationCompleted();
				hero.currentLocation = room;
				hero.currentNode = firstNode(room);
				target = out.resolve(chapters.get(c) + "/" + save + ".bin").toFile();
				target.getParentFile().mkdirs();
				new SaveGame(0).Save(hero);
			}
	}

	/** The room's first node that is not a waypoint. */
	static RoomID firstNode(RoomID room) throws Exception {
		Graph g = (Graph) Class.forName("com.PelvoDor.PuzzleQuest2Android.Game.LevelData." + room).getConstructor().newInstance();
		for (node_ptr p : g.GetNodes())
			if (p instanceof WorldMapNode)
				return ((WorldMapNode) p).options.name;
		throw new IllegalArgumentException("no node in " + room);
	}
}
