/*
 * Input method that shows a qwerty keyboard as its input view and, above it, a candidates area
 * with a four-row grid of tag buttons and a toolbar. Tapping a tag commits that tag's content text
 * into the focused field, while qwerty keys commit single characters. The shared tagList is filled
 * with the database's custom tags and the built-in QuoreTag arrays, or narrowed to the saved
 * favourites. The grid adapter and onClick both index into tagList by position, so onCreate fills
 * it before the candidates view wraps it in an adapter.
 */
package com.CymeFen.morefollower.liker.Quorekeyboard;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.CymeFen.morefollower.liker.Quoreobject.QuoreTag;
import com.CymeFen.morefollower.liker.R;
import com.CymeFen.morefollower.liker.database.TagsDataSource;
import com.CymeFen.morefollower.liker.database.object.FavTagItem;
import com.CymeFen.morefollower.liker.database.object.TagItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopTagsIME extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, View.OnClickListener{

    /**
     * Shared by reference with the grid adapter. A button's tag is its index here, so onClick
     * reads the same entry the grid showed.
     */
    ArrayList<QuoreTag> tagList=new ArrayList<QuoreTag>();

    private Keyboard keyboard;
    /**
     * Shift state. Only the shift case in onKey changes it, so it stays on across letters until
     * shift is pressed again.
     */
    private boolean caps = false;
    private RecyclerView rView;
    private RecyclerViewAdapter rcAdapter;
    private LinearLayout container;
    private KeyboardView kv ;
    private GridLayoutManager lLayout;
    /**
     * Repeating-delete timer, started by deleteChar when delete is pressed and cancelled by the
     * delete button's touch listener on release.
     */
    private CountDownTimer mTimer;

    /**
     * 0 while the full list is shown and 1 while only favourites are; switchKeyboardFavs reads it
     * to pick the other mode.
     */
    private int kbType=0;

    /**
     * Keeps the list it is given, not a copy, so refilling tagList in place changes what the grid
     * shows once it rebinds.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        private ArrayList<QuoreTag> itemList;
        private  Context context;

        public RecyclerViewAdapter(Context context, ArrayList<QuoreTag> itemList) {
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return this.itemList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // The button shows the tag's type and carries its position as tag, which onClick turns
            // back into an index. Holders are reused, so the tag is reset on every bind.
            holder.tagsBtn.setText(itemList.get(position).type);
            holder.tagsBtn.setTag(position);
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list, null);
            return new RecyclerViewHolders(layoutView);
        }
    }

    class RecyclerViewHolders extends RecyclerView.ViewHolder
    {
        public Button tagsBtn;
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            tagsBtn = itemView.findViewById(R.id.tagsBtn);
            // All tag buttons share the service as click listener; the tag set in onBindViewHolder
            // tells them apart.
            tagsBtn.setOnClickListener(TopTagsIME.this);
        }
    }
    
    private void deleteChar()
    {
        // The very long duration makes this repeat until ACTION_UP or ACTION_CANCEL cancels it,
        // deleting one character every 500 ms. A timer still running from a press before is
        // cancelled first.
        if(mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(9999999, 500) {
            
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Removes one character before the cursor and none after it.
                getCurrentInputConnection().deleteSurroundingText(1, 0);                                        
            }
            
            @Override
            public void onFinish()
            {
            }
        };
        mTimer.start();
    }
    /**
     * Picks the system click sound by code: 32 and 10 are the character codes of space and line
     * feed, and delete and done use the Keyboard constants. Tag positions from onClick go through
     * the same switch, so a tag at position 10 also plays the return sound.
     */
    private void playClick(int keyCode){
        AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
        switch(keyCode){
            case 32:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
                break;
            case Keyboard.KEYCODE_DONE:
            case 10:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
                break;
            case Keyboard.KEYCODE_DELETE:
                am.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
                break;
            default: am.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
    }


    /**
     * Fills tagList with everything, copies it aside and clears tagList. It then re-adds, for each
     * saved favourite in database order, every tag whose type matches the favourite ignoring case.
     * A favourite with no match adds nothing, and one that matches several tags adds them all.
     * Because all custom tags share one type, a favourite with that type brings in every custom
     * tag.
     */
    private void setKeyboardFavs() {
        // Favourites may be custom sets or sets of any language, so they are looked up in the full list.
        setKeyboardOrdinary();
        ArrayList<QuoreTag> all = new ArrayList<>(tagList);
        tagList.clear();
        // Set after setKeyboardOrdinary, which resets kbType to 0.
        kbType=1;
        TagsDataSource tagsDataSource = new TagsDataSource(this);
        tagsDataSource.open();
        List<FavTagItem> values = tagsDataSource.getAllFavTags();
        tagsDataSource.close();

        for(int i=0;i<values.size();i++)
        {
            for (QuoreTag tag : all) if (tag.type.equalsIgnoreCase(values.get(i).getType())) tagList.add(tag);
        }
    }
    /**
     * Appends without clearing: database custom tags come first, each built with the custom_tags
     * string plus its name and content, followed by the built-in arrays in the order default, it,
     * ko, ru. Callers must empty tagList first or entries are duplicated.
     */
    private void setKeyboardOrdinary() {
        kbType=0;

        TagsDataSource tagsDataSource = new TagsDataSource(this);
        tagsDataSource.open();
        List<TagItem> values = tagsDataSource.getAllTags();

        tagsDataSource.close();


        for (int i = 0; i < values.size(); i++) {
            tagList.add(new QuoreTag(getString(R.string.custom_tags), values.get(i).getName(), values.get(i).getContent()));
        }

        // When QuoreTag.tags is null the built-in arrays are skipped, leaving only the custom
        // tags.
        if(QuoreTag.tags!=null) {
            tagList.addAll(Arrays.asList(QuoreTag.tags));
            tagList.addAll(Arrays.asList(QuoreTag.tags_it));
            tagList.addAll(Arrays.asList(QuoreTag.tags_ko));
            tagList.addAll(Arrays.asList(QuoreTag.tags_ru));
        }

    }
    /**
     * Toggles between the full list and the favourites. A new adapter is set instead of notifying
     * the old one, so the RecyclerView rebinds every row from the refilled list.
     */
    private void switchKeyboardFavs(){
        // Cleared here because setKeyboardOrdinary only appends.
        tagList.clear();
        if(kbType==0) setKeyboardFavs();
        else setKeyboardOrdinary();
        rcAdapter = new RecyclerViewAdapter(this, tagList);
        rView.setAdapter(rcAdapter);

    }

    /**
     * Negative tags are control codes for the toolbar, and tags from 0 up are tagList positions.
     * For example, the button at position 3 commits tagList.get(3).content.
     */
    @Override
    public void onClick(View v){
        // the view's tag is either a tag list position or a control code
        int primaryCode=(int)v.getTag();
        InputConnection ic  = getCurrentInputConnection();
        playClick(primaryCode);
        switch (primaryCode){
            case Keyboard.KEYCODE_DELETE :
                ic.deleteSurroundingText(1, 0);
                break;
            // -1 is the star button's tag and -2 is the globe button's; both are set in
            // onCreateCandidatesView.
            case -1:
                switchKeyboardFavs();
                break;
            case -2:
                InputMethodManager imeManager =  (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if (imeManager != null) {
                    imeManager.showInputMethodPicker();
                }
                break;

            case Keyboard.KEYCODE_DONE:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                String code;
                // A position at or past the end of tagList commits an empty string, so nothing is
                // typed.
                if(tagList.size()>primaryCode){
                    code = tagList.get(primaryCode).content;
                }else code="";

                // A cursor position of 1 puts the cursor just after the inserted text.
                ic.commitText(code, 1);

        }

    }




    @Override
    public void onCreate() {
        super.onCreate();
        // The system may start the keyboard before any screen of the app has built the tag lists.
        QuoreTag.init(this);

        // Fills tagList here so that it already holds tags when onCreateCandidatesView builds the
        // adapter.
        setKeyboardOrdinary();
    }

    /**
     * Builds the candidates area in code: a 610-pixel-high vertical container holding the
     * 500-pixel tag grid and a 110-pixel toolbar, so 500 + 110 fills it exactly. These sizes are
     * raw pixels, not scaled for screen density.
     */
    @Override
    public View onCreateCandidatesView() {
        container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 610));

        // Four spans in horizontal orientation give four rows that scroll sideways, with items
        // filling each column from top to bottom.
        lLayout = new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false);
        rView = new RecyclerView(this);
        rView.setHasFixedSize(true);
        rView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
        rView.setLayoutManager(lLayout);
        rcAdapter = new RecyclerViewAdapter(this, tagList);
        rView.setAdapter(rcAdapter);

        container.addView(rView);

        container.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_bg));

        LinearLayout tool = new LinearLayout(this);
        tool.setOrientation(LinearLayout.HORIZONTAL);

        tool.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110));
        // The platform button style reaches each toolbar ImageButton through this wrapped context.
        ContextThemeWrapper ctw = new ContextThemeWrapper(this, android.R.style.Widget_Material_Light_Button);
        ImageButton del = new ImageButton(ctw);
        del.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_bg));
        LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(220, 110);
        btnparams.gravity = Gravity.END;
        btnparams.setMargins(2, 0, 0, 2);
        del.setLayoutParams(btnparams);

        del.setImageResource(R.drawable.sym_keyboard_delete);
        del.setTag(Keyboard.KEYCODE_DELETE);
        // Delete uses a touch listener instead of onClick: press starts repeating deletion,
        // release or a cancelled touch stops it. Returning false keeps the button's normal
        // pressed handling.
        del.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                switch (action)
                {
                    case MotionEvent.ACTION_DOWN:
                    {
                        // deleteChar cancels any running timer first, so a quick second press
                        // never leaves two timers deleting.
                        deleteChar();
                    }break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    {
                        if(mTimer != null) mTimer.cancel();
                    }
                    break;
                }
                return false;
            }
        });


        ImageButton changekv = new ImageButton(ctw);
        changekv.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_bg));
        LinearLayout.LayoutParams globeParams = new LinearLayout.LayoutParams(220, 110);
        globeParams.gravity = Gravity.START;
        globeParams.setMargins(2, 0, 0, 2);
        changekv.setLayoutParams(globeParams);

        changekv.setImageResource(R.drawable.globe);
        changekv.setTag(-2);
        changekv.setOnClickListener(this);


        ImageButton fav = new ImageButton(ctw);
        fav.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_bg));
        LinearLayout.LayoutParams favParams = new LinearLayout.LayoutParams(220, 110);
        favParams.gravity = Gravity.START;
        favParams.setMargins(2, 0, 0, 2);
        fav.setLayoutParams(favParams);

        fav.setImageResource(R.drawable.star);
        fav.setTag(-1);
        fav.setOnClickListener(this);


        View vwspace = new View(this);
        vwspace.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        // Zero width with weight 1 takes all the spare width, pushing delete to the far end after
        // the globe and star buttons.
        LinearLayout.LayoutParams spaceparams = new LinearLayout.LayoutParams(0, 1);
        spaceparams.weight = 1;
        vwspace.setLayoutParams(spaceparams);


        // The order added is the order shown: globe, star, spacer, delete.
        tool.addView(changekv);
        tool.addView(fav);
        tool.addView(vwspace);
        tool.addView(del);
        container.addView(tool);
        return  container;
    }

    @Override
    public View onCreateInputView() {
        // Keys from the qwerty XML reach onKey because the service is the listener. The view and
        // keyboard are kept in fields so shift can update and redraw them.
        kv = (KeyboardView)getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboard=new Keyboard(this, R.xml.qwerty);
        kv.setKeyboard(keyboard);
        kv.setOnKeyboardActionListener(this);
        return kv;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // The tag grid and toolbar live in the candidates view, so it must be shown explicitly,
        // before the window is first prepared (which sets the candidates area's visibility).
        setCandidatesViewShown(true);
    }



    /**
     * Delete removes one character before the cursor, shift flips caps and redraws the keys, and
     * done sends an Enter key-down. Any other code is typed as its character.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic  = getCurrentInputConnection();

        playClick(primaryCode);
        switch (primaryCode){
            case Keyboard.KEYCODE_DELETE :
                ic.deleteSurroundingText(1, 0);
                break;
            case Keyboard.KEYCODE_SHIFT:
                caps = !caps;
                // setShifted updates the keyboard's shift state, and invalidateAllKeys makes the
                // view redraw every key to match.
                keyboard.setShifted(caps);
                kv.invalidateAllKeys();
                break;
            case Keyboard.KEYCODE_DONE:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                break;
            default:
                String code;
                // A key types its character, upper case while shift is on.
                code = String.valueOf((char) primaryCode);
                // For example, code 97 gives "a", which is committed as "A" while caps is on;
                // characters with no upper-case form stay as they are.
                if (caps) code = code.toUpperCase();

                ic.commitText(code, 1);

        }
    }

    /**
     * The remaining listener callbacks are required by the interface and do nothing; all key
     * handling happens in onKey.
     */
    @Override public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override public void onText(CharSequence text) {
    }

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeUp() {
	}


}
