package com.PelvoDor.PuzzleQuest2Android.Game.WorldMap;

import android.graphics.Point;

import com.PelvoDor.PuzzleQuest2Android.Game.Screens.SCREENS;
import com.PelvoDor.PuzzleQuest2Android.Global;
import com.PelvoDor.PuzzleQuest2Android.Sage.Assets.AssetFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.Widgets.Menu;
import com.PelvoDor.PuzzleQuest2Android.Sage.cFont;
import com.PelvoDor.PuzzleQuest2Android.Sage.cTextSystem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainer;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Utility.FXContainerManager;
import com.PelvoDor.PuzzleQuest2Android.Utilities.AssetManager;

import java.util.ArrayList;

/**
 * Singleton that builds timed text effects in the effects panel. Each display method returns a
 * Point with x as the duration in ms and y as the container number.
 */
public class FeedbackManager
{
    // Constants
    public static final short MAX_WIDTH = 800;

    // Inner struct
    public static class Line
    {
        public String font_tag;
        public String text;
        public int line_number;
        public int x_pos = 0;
    }

    // Singleton Instance
    protected static FeedbackManager instance = null;

    // Private Constructor
	private FeedbackManager()
	{
    }

    // Singleton Instance Access
    public static FeedbackManager GetInstance()
    {
        if (instance == null)
        {
            instance = new FeedbackManager();
        }
        return instance;
    }

	
	/**
	 * Returns 0 when the font asset is not found, which stacks every line of that font at the same
	 * y.
	 */
	public static short get_font_lineheight(String font_tag)
	{
        short line_height = 0;
        AssetFont asset_font_object = (AssetFont) AssetManager.raw_assets.GetAsset(font_tag);
        line_height = asset_font_object != null ? asset_font_object.GetFont().xGetLineSpacing() : (short)0;
        return line_height;
	}

	// Display objective in center of screen in effects panel, time in ms
    public Point DisplayObjective(String text, String filler_text)
    {
        // Get width of label text strings
        int label_text_width = 0;
        String label_text_string = cTextSystem.translate_text(text);
        label_text_width = cTextSystem.GetTextLength("font_text_white", label_text_string);

        // Get width of filler text strings
        int filler_text_width = 0;
        String filler_text_string = cTextSystem.translate_text(filler_text);
        filler_text_width = cTextSystem.GetTextLength("font_text_yellow", filler_text_string);

        // Get center of panel
        int fill_screen_x_center = Menu.get_widget_w(SCREENS.EffectsMenu(),"EffectsMenuEffectIcon") / 2;
        // Falls back to half the screen width when the widget width is 0.
        fill_screen_x_center = fill_screen_x_center != 0 ? fill_screen_x_center : Global.GetScreenWidth() / 2;

        // Get line number and string
        ArrayList<Line> line_info = new ArrayList<>();

        // Textbox
        int textbox_width = label_text_width + filler_text_width + 5;
        if (textbox_width > MAX_WIDTH)
        {
            // Text starts on the center position:
            int label_xpos = fill_screen_x_center;

            // Set label information
            Line label = new Line();
            label.text = label_text_string;
            label.font_tag = "font_text_white";
            label.line_number = 1;
            label.x_pos = label_xpos;
            line_info.add(label);

            // According to the placement system, establish number of lines and placements:
            short fill_text_line_height = get_font_lineheight("font_text_yellow");
            int filler_text_num_pages = cFont.get_num_pages(filler_text_string, "font_text_yellow", MAX_WIDTH, fill_text_line_height);

            // Now, let's lay out each page!!
            for (int page = 1; page <= filler_text_num_pages; page++)
            {
                // No x pos because it's centered!
                // Increase number in order to include the label_text_string
                // Get the string
                String textline_string = cFont.get_page(filler_text_string, "font_text_yellow", MAX_WIDTH, fill_text_line_height, page-1);

                // Begin placement of line
                Line line = new Line();
                line.text = textline_string;
                line.font_tag = "font_text_yellow";
                line.line_number = page+1;
                line.x_pos = fill_screen_x_center;
                line_info.add(line);
            }
        }
        // Inline
        else
        {
            // We're just inline, so we can help it... put them side to side, in the vertex we're given.
            int total_width = filler_text_width + label_text_width + 5;
            // x positions are text centers. Example: label 100, filler 200, center 400 gives total
            // 305, first_xpos 248, label x 298 and filler x 248+100+5+100 = 453.
            int first_xpos = (fill_screen_x_center - (total_width / 2));

            // Fill default position of label
            int label_xpos = label_text_width/2; label_xpos += first_xpos;

            // Set label information
            Line default_label = new Line();
            default_label.text = label_text_string;
            default_label.font_tag = "font_text_white";
            default_label.line_number = 1;
            default_label.x_pos = label_xpos;
            line_info.add(default_label);

            // Fill default position of text block... IMPORTANT IS TO KNOW WHERE WE START AND END REALLY FAST
            int filler_text_xpos = first_xpos + label_text_width + 5;
            filler_text_xpos += filler_text_width/2;

            // [[ Set text block information ]]
            Line fill = new Line();
            fill.text = filler_text_string;
            fill.font_tag = "font_text_yellow";
            fill.line_number = 1;
            fill.x_pos = filler_text_xpos;
            line_info.add(fill);
        }

        // Create the FXContainer for the whole shebang
        int effects_container_number = FXContainerManager.CreateContainer(1000 + (line_info.size()*1000), 0);
        Global.GetScreenOffset();
        // Next we need to save all our tracks with their IDs.
        ArrayList<Integer> fx_track_ids = new ArrayList<>();
        // Loop through all our lines:
        for (Line line_info_data : line_info)
        {
            // Create our text track
            short line_inter_height = get_font_lineheight(line_info_data.font_tag);
            int line_info_track_num = (80) + (80) + (line_inter_height * (line_info_data.line_number-1));
            int id = FXContainerManager.AddText(effects_container_number, line_info_data.font_tag, line_info_data.text, line_info_data.x_pos, line_info_track_num, 1.0f, 0, 0, 1, 0, 0);
            // Write the effect pulse:
            FXContainerManager.AddKey(effects_container_number, id, 2000, FXContainer.KeyType.KEY_Y, line_info_track_num - 80, FXContainer.InterpolationType.INT_PUNCH_OUT);
            fx_track_ids.add(id);
        }

        // Fade in all tracks
        int trackskeys_size = fx_track_ids.size();
        int keyTime = 0;

        // First 0 key for alpha
        for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
        {
            // Every alpha loop adds the same key to all tracks, so the lines fade together. Alpha
            // is 0 at 0, 1 at 500, held until 500 + 1000 per line, then 0 at 500 later.
            FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_DISCRETE);
        }
        // FADE DURATION!!
        keyTime += 500;
        for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
        {
            FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_SMOOTH);
        }
        // Full 1.0s for the total line interval per item
        keyTime += 1000*trackskeys_size;
        for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
        {
            FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_DISCRETE);
        }
        // FADE OUT!!
        keyTime += 500;
        for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
        {
            FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_SMOOTH);
        }

        // Boop into fx begin!
        FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), effects_container_number, 0, 130);
        // keyTime is now the full duration. For example, 2 lines give 500+2000+500 = 3000.
        return new Point(keyTime, effects_container_number);
	}
	
	// Display state text in center of screen in effects panel, time in ms
    public Point DisplayGain(String resource_string, String resource_change_num)
    {
        String text = null;
        // Get width of label text strings
        if (resource_string != null)
        {
            String label_text_string = cTextSystem.translate_text(resource_string);
            int label_text_width = 0;
            int filler_text_width = 0;
            if (resource_change_num != null)
            {
                label_text_width = cTextSystem.GetTextLength("font_text_white", label_text_string);
                // Get width of filler text strings
                String filler_text_string = cTextSystem.translate_text(resource_change_num);
                filler_text_width = cTextSystem.GetTextLength("font_text_yellow", filler_text_string);
                text = filler_text_string;
            }
            else label_text_width = cTextSystem.GetTextLength("font_text_yellow", label_text_string);

            SCREENS.WorldMapMenu();

            // Get center of panel
            int fill_screen_x_center = Menu.get_widget_w(SCREENS.EffectsMenu(),"EffectsMenuEffectIcon") / 2;
            fill_screen_x_center = fill_screen_x_center != 0 ? fill_screen_x_center : Global.GetScreenWidth() / 2;

            // Get line number and string
            ArrayList<Line> line_info = new ArrayList<>();
            // Textbox
            if (resource_change_num != null)
            {
                int textbox_width = label_text_width + filler_text_width + 5;
                if (textbox_width > MAX_WIDTH)
                {
                    // Text starts on the center position:
                    int label_xpos = fill_screen_x_center;

                    // Set label information
                    Line label = new Line();
                    label.text = label_text_string;
                    label.font_tag = "font_text_white";
                    label.line_number = 1;
                    label.x_pos = label_xpos;
                    line_info.add(label);

                    // According to the placement system, establish number of lines and placements:
                    short fill_text_line_height = get_font_lineheight("font_text_yellow");
                    // text holds the translated change value, which is the part that wraps here.
                    int filler_text_num_pages = cFont.get_num_pages(text,"font_text_yellow", MAX_WIDTH, fill_text_line_height);

                    // Now, let's lay out each page!!
                    for (int page = 1; page <= filler_text_num_pages; page++)
                    {
                        // No x pos because it's centered!
                        // Increase number in order to include the label_text_string
                        // Get the string
                        String textline_string = cFont.get_page(text,"font_text_yellow", MAX_WIDTH, fill_text_line_height, page-1);

                        // Begin placement of line
                        Line line = new Line();
                        line.text = textline_string;
                        line.font_tag = "font_text_yellow";
                        line.line_number = page+1;
                        line.x_pos = fill_screen_x_center;
                        line_info.add(line);
                    }
                }
                // Inline
                else
                {
                    // We're just inline, so we can help it... put them side to side, in the vertex we're given.
                    int total_width = filler_text_width + label_text_width + 5;
                    int first_xpos = (fill_screen_x_center - (total_width / 2));

                    // Fill default position of label
                    int label_xpos = label_text_width/2; label_xpos += first_xpos;

                    // Set label information
                    Line default_label = new Line();
                    default_label.text = label_text_string;
                    default_label.font_tag = "font_text_white";
                    default_label.line_number = 1;
                    default_label.x_pos = label_xpos;
                    line_info.add(default_label);

                    // Fill default position of text block... IMPORTANT IS TO KNOW WHERE WE START AND END REALLY FAST
                    int filler_text_xpos = first_xpos + label_text_width + 5;
                    filler_text_xpos += filler_text_width/2;

                    // [[ Set text block information ]]
                    Line fill = new Line();
                    fill.text = text;
                    fill.font_tag = "font_text_yellow";
                    fill.line_number = 1;
                    fill.x_pos = filler_text_xpos;
                    line_info.add(fill);
                }
            }
            // Just label
            else
            {
                Line label = new Line();
                label.text = label_text_string;
                label.font_tag = "font_text_yellow";
                label.line_number = 1;
                label.x_pos = fill_screen_x_center;
                line_info.add(label);
            }

            // Create the FXContainer for the whole shebang
            int effects_container_number = FXContainerManager.CreateContainer(4000, 0);
            Global.GetScreenOffset();

            // Next we need to save all our tracks with their IDs.
            ArrayList<Integer> fx_track_ids = new ArrayList<>();
            // Loop through all our lines:
            for (Line li_data : line_info)
            {
                // Create our text track
                short li_line_spacing = get_font_lineheight(li_data.font_tag);
                int li_track_num = (80) + (80) + (li_line_spacing * (li_data.line_number-1));
                int id = FXContainerManager.AddText(effects_container_number, li_data.font_tag, li_data.text, li_data.x_pos, li_track_num, 1.0f, 0, 0, 1, 0, 0);
                // Write the effect pulse:
                FXContainerManager.AddKey(effects_container_number, id, 2000, FXContainer.KeyType.KEY_Y, li_track_num - 80, FXContainer.InterpolationType.INT_PUNCH_OUT);
                fx_track_ids.add(id);
            }

            // Fade in all tracks
            int trackskeys_size = fx_track_ids.size();
            int keyTime = 0;
            // First 0 key for alpha
            for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
            {
                FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_DISCRETE);
            }
            // FADE DURATION!!
            keyTime += 500;
            for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
            { FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_SMOOTH); }
            // Hold for 1.0s
            keyTime += 1000;
            for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
            { FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 1.0f, FXContainer.InterpolationType.INT_DISCRETE); }
            // FADE OUT!!
            keyTime += 500;
            for (int trackKeysNum = 0; trackKeysNum < trackskeys_size; trackKeysNum++)
            { FXContainerManager.AddKey(effects_container_number, fx_track_ids.get(trackKeysNum), keyTime, FXContainer.KeyType.KEY_ALPHA, 0.0f, FXContainer.InterpolationType.INT_SMOOTH); }

            // Boop into fx begin!
            FXContainerManager.Start(SCREENS.EffectsMenu().GetWorld(), effects_container_number, 0, 130);

            // 2000 equals the final keyTime of 500+1000+500.
            return new Point(2000, effects_container_number);
        }

		return new Point(0, 0);
    }

    // Insert in center of screen in effects panel, time in ms
    public Point Insert(String resource, String value, String type, String item_texture)
    {
        // type is matched case-sensitively against "gain" and "objective". A null or any other
        // type shows nothing and returns (0,0).
        if (type != null && type.equals("gain"))
        { return DisplayGain(resource, value); }
        else if (type != null && type.equals("objective"))
        { return DisplayObjective(resource, value); }

        // Default, no type, no feedback.
        return new Point(0,0);
    }
}
