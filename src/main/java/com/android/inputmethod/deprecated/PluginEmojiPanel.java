/*
 * Builds and runs an emoji panel for the keyboard from the drawables of a separate emoji plugin
 * package. A single shared instance is set up by init, which inflates the grid layout, wires the
 * page tabs, delete and cancel buttons and applies the keyboard theme. Page images are loaded
 * lazily: selectPage binds the chosen swipe page and clears the others, marking each page with an
 * R.id.empty tag. On a configuration change, handleConfigChange reloads the recents, reinflates
 * when needed and posts a ConfigChangeRunnable that installs the view. Every plugin-dependent step
 * is skipped when the plugin's version lookup returns a negative value.
 */
package com.android.inputmethod.deprecated;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.inputmethod.latin.utils.ImeHandler;
import com.zl.inputmethod.latin.InputFlags;
import com.zl.inputmethod.latin.LatinIME;
import com.zl.inputmethod.latin.R;
import com.zl.inputmethod.latin.Utils;
import com.zl.inputmethod.latin.enhanced.KeyboardPreferences;
import com.zl.inputmethod.latin.enhanced.KeyboardTheme;
import com.zl.inputmethod.latin.enhanced.MyImageView;
import com.zl.inputmethod.latin.enhanced.MyTextView;
import com.zl.inputmethod.latin.enhanced.PluginDownload;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import uk.co.jasonfry.android.tools.ui.PageControl;
import uk.co.jasonfry.android.tools.ui.SwipeView;

public final class PluginEmojiPanel {

    /**
     * Its installed version picks the icon table, and its Resources supply the emoji drawables.
     */
    private static String emojiPluginPackage = "com.handcent.plugin.emoji";
    /**
     * Five swipe pages plus the recents page at index 5. Loops bounded by pageCount - 1 touch only
     * pages 0 to 4.
     */
    private static final int pageCount = 6;
    /**
     * Example: at a density where dpToPx turns 244 into 488 px, keyboardHeight is (int)(0.95 ×
     * 488) = 463.
     */
    private static final int baseHeight = 244;

    private static final float heightRatio = 0.95f;
    /**
     * Created eagerly. Its fields stay unset until init runs.
     */
    private static final PluginEmojiPanel instance = new PluginEmojiPanel();
    private static int[] cachedIds;

    LatinIME ime;
    /**
     * Preferred panel height in pixels, which ConfigChangeRunnable compares with the live keyboard
     * heights.
     */
    int keyboardHeight;
    View view = null;
    /**
     * Static, so all users share it. It holds "code|icon name" strings, is loaded from preferences
     * only when empty, and is saved by hideEmojis and onDetach.
     */
    static LinkedList recentEmojis = new LinkedList();
    final static int[] recentSlotIds = {R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.h5, R.id.h6, R.id.h7, R.id.h8,R.id.h9, R.id.h10,  R.id.h11, R.id.h12, R.id.h13, R.id.h14, R.id.h15, R.id.h16, R.id.h17, R.id.h18, R.id.h19, R.id.h20,R.id.h21};
    /**
     * Starts true so that the first visit to the recents page binds its slots.
     */
    static boolean recentChanged = true;
    RepeatHandler repeatHandler = null;
    private LatinIME.InputViewContainer inputViewContainer;
    private final static   int[] symbolButtonIds =
            {R.id.del, R.id.s0, R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5};
    /**
     * Reassigned by loadEmojiTable to one of two tables. It maps an icon name to a drawable id
     * that is resolved with the plugin's Resources.
     */
    public static Map iconResources = new HashMap();
    /**
     * One listener shared by every emoji cell and every recent slot.
     */
    final View.OnClickListener onEmojiClick = new PluginEmojiClickListener(this);
    /**
     * Same order as pageControlIds in inflateView, so index i pairs a swipe view with its page
     * indicator. Index 5 (swipe_view0) is the recents page.
     */
    final int[] swipeViewIds = {R.id.swipe_view1, R.id.swipe_view2, R.id.swipe_view3, R.id.swipe_view4, R.id.swipe_view5, R.id.swipe_view0};

    /**
     * Remembered so a reload after config change or hide rebinds the page the user was on.
     */
    private int currentPage = 0;
    /**
     * The layout choice the current view was inflated with. handleConfigChange reinflates when the
     * preference no longer matches.
     */
    private boolean useIos6 = true;
    private PluginEmojiPanel() {

    }

    /**
     * Must run before any other member, since the others read ime and view. Each call makes a
     * fresh RepeatHandler and may replace the view.
     */
    public static PluginEmojiPanel init(LatinIME ime, SharedPreferences sp, LatinIME.InputViewContainer inputViewContainer) {
        instance.ime = ime;
        instance.repeatHandler = new RepeatHandler(instance.ime);
        instance.inputViewContainer = inputViewContainer;
        instance.keyboardHeight = (int) (heightRatio * Utils.dpToPx(
                Utils.getDisplayMetrics(ime), baseHeight));
        instance.inflateView();

        return instance;
    }

    private static PluginEmojiPanel getInstance() {
        return instance;
    }

    private View getView() {
        return view;
    }

    /**
     * Does the same setup as init, applied to this instance.
     */
    private void attach(LatinIME ime, LatinIME.InputViewContainer inputViewContainer) {
        this.ime = ime;
        this.repeatHandler = new RepeatHandler(this.ime);
        this.inputViewContainer = inputViewContainer;
        this.keyboardHeight = (int) (heightRatio * Utils.dpToPx(
                Utils.getDisplayMetrics(this.ime), baseHeight));
        inflateView();
    }

    /**
     * Walks the view tree depth-first. Every ImageView leaf gets the listener, and its drawable
     * comes from the tag's icon key looked up in iconResources.
     */
    private void bindClicks(View item, final View.OnClickListener listener, Resources resources) {
        if (item != null) {
            if (item instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) item;
                for (int n = 0; n < group.getChildCount(); ++n) {
                    bindClicks(group.getChildAt(n), listener, resources);
                }
            } else if (item instanceof ImageView) {
                item.setOnClickListener(listener);
                // String.valueOf turns a null tag into "null", so the separate getTag() null check
                // below is what skips untagged cells.
                String mText = String.valueOf(item.getTag());
                int iconId = 0;
                if (!TextUtils.isEmpty(mText) && item.getTag() != null && resources != null) {
                    try {
                        // tag format: "<code>|<icon name>"
                        String[] strs = mText.split("[|]");
                        // A tag without "|" throws ArrayIndexOutOfBounds, which is caught and
                        // printed, leaving that cell without an image but still clickable.
                        if (iconResources.containsKey(strs[1]))
                            iconId = (Integer) iconResources.get(strs[1]);
                        if (iconId > 0)
                            ((ImageView) item).setImageDrawable(resources.getDrawable(iconId));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Drops the drawables of every ImageView leaf, so the images of hidden pages are no longer
     * referenced by the view tree.
     */
    private void clearImages(View item) {
        if (item != null) {
            if (item instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) item;
                for (int n = 0; n < group.getChildCount(); ++n) {
                    clearImages(group.getChildAt(n));
                }
            } else if (item instanceof ImageView) {
                ((ImageView) item).setImageDrawable(null);
            }
        }
    }

    private void setCancelTextColor(int color) {
        if (view != null) {
            View cancelBtn = view.findViewById(R.id.cancel);
            ((TextView) cancelBtn).setTextColor(color);
        }
    }

    /**
     * Built-in themes get the stock background only. Custom themes also restyle the delete and
     * symbol keys and the cancel button. Any failure, such as a missing view, is printed and ends
     * the styling early.
     */
    private void applyTheme(KeyboardTheme theme) {
        if (view != null) {
            try {
                View mainViewGroup = view.findViewById(R.id.smiley_layout);
                if (!theme.isBuiltIn())
                    mainViewGroup.setBackgroundDrawable(theme.getDrawable("keyboard_background"));
                else
                    mainViewGroup.setBackgroundResource(R.drawable.keyboard_background_holo);

                for (int id : symbolButtonIds) {
                    MyImageView iconView = (MyImageView) view.findViewById(id);
                    boolean del = id == R.id.del;
                    if (!theme.isBuiltIn()) {
                        if (id == R.id.del)
                            ((ImageView) view.findViewById(R.id.del)).setImageDrawable(theme.getDrawable("sym_keyboard_delete"));
                        // Types 0 and 5 use the plain key drawable for every button. Other types
                        // prefer "btn_keyboard_key_alt" for delete when the theme has it, and only
                        // type 6 among them marks delete as functional.
                        if (theme.getType() == 0 || theme.getType() == 5) {
                            iconView.setBackgroundDrawable(theme.getDrawable("btn_keyboard_key"));
                            iconView.setFunctional(del);
                        } else {
                            if (theme.getType() == 6)
                                iconView.setFunctional(del);
                            iconView.setBackgroundDrawable(theme.getDrawable(del &&
                                    theme.hasDrawable("btn_keyboard_key_alt") ? "btn_keyboard_key_alt" : "btn_keyboard_key"));
                        }
                    }
                }

                // Cancel follows the same type rules, but always prefers the alt drawable when the
                // theme has one.
                MyTextView cancelBtn = (MyTextView) view.findViewById(R.id.cancel);
                if (!theme.isBuiltIn()) {
                    if (theme.getType() == 0 || theme.getType() == 5) {
                        cancelBtn.setBackgroundDrawable(theme.getDrawable("btn_keyboard_key"));
                        cancelBtn.setFunctional(true);
                    } else {
                        if (theme.getType() == 6)
                            cancelBtn.setFunctional(true);
                        cancelBtn.setBackgroundDrawable(theme.getDrawable(
                                theme.hasDrawable("btn_keyboard_key_alt") ? "btn_keyboard_key_alt" : "btn_keyboard_key"));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }//end null
    }

    /**
     * Does nothing when the plugin version lookup is negative. Otherwise it reloads the icon table
     * and binds only the chosen page, clearing pages that are marked loaded. Index 5 is outside
     * the loop, so selecting recents just clears pages 0 to 4.
     */
    void selectPage(int index, Resources r) {
        int version = Utils.getPackageVersion(
                emojiPluginPackage, ime.getPackageManager());
        boolean plugEmoji = version >= 0;
        if (plugEmoji) {
            loadEmojiTable(version);
            currentPage = index;
            // load images of the selected page, release those of the others
            for (int i = 0; i < pageCount - 1; ++i) {
                SwipeView v = (SwipeView) view.findViewById(swipeViewIds[i]);
                if (v != null) {
                    if (i == index) {
                        // A missing tag or a true tag both mean the page has no images yet. The
                        // flag is set false only after bindClicks, so a loaded page is not bound
                        // twice.
                        if (v.getTag(R.id.empty) == null || (Boolean) v.getTag(R.id.empty)) {
                            bindClicks(v, onEmojiClick, r);
                            v.setTag(R.id.empty, false);
                        }
                    } else {
                        if (v.getTag(R.id.empty) != null && !(Boolean) v.getTag(R.id.empty)) {
                            clearImages(v);
                            v.setTag(R.id.empty, true);
                        }
                    }
                }
            }
        } //end plug
    }

    /**
     * Versions 15 and up use DrawableIdMap, older ones EmojiDrawableMap. The table not chosen is
     * cleared, and any error from clearing it is ignored.
     */
    private static void loadEmojiTable(int version) {
        // plugin version 15 and later uses the other icon table
        if (version >= 15) {
            DrawableIdMap.populateIcons();
            iconResources = DrawableIdMap.resourceIds;
            try {
                EmojiDrawableMap.clearDrawables();
            } catch (Exception ex) {

            }

        } else {
            EmojiDrawableMap.loadDrawables();
            iconResources = EmojiDrawableMap.drawableIds;
            try {
                DrawableIdMap.clear();
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Rebuilds the whole panel view. Any exception is printed and leaves whatever view assignment
     * already happened in place.
     */
    @SuppressWarnings("null")
    private void inflateView() {
        try {

            int version = Utils.getPackageVersion(
                    emojiPluginPackage, ime.getPackageManager());
            boolean plugEmoji = version >= 0;
            if (plugEmoji) {
                loadEmojiTable(version);
                // A fresh view starts on page 0, which is the only page made visible below.
                currentPage = 0;

                boolean oom = true;
                final int retryCount = 5;
                SharedPreferences prefs =
                        PreferenceManager.getDefaultSharedPreferences(ime);
                useIos6 = prefs.getBoolean("use_ios6", true);
                // release images of the loaded pages
                try {
                    // Frees the images held by the previous view before a new one replaces it.
                    if (view != null) {
                        for (int i = 0; i < pageCount - 1; ++i) {
                            SwipeView v = (SwipeView) view.findViewById(swipeViewIds[i]);
                            if (v != null) {
                                if (v.getTag(R.id.empty) != null && !(Boolean) v.getTag(R.id.empty)) {
                                    clearImages(v);
                                    v.setTag(R.id.empty, true);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {

                }


                Utils.MemoryRecovery.getInstance().prepare();

                // Up to five attempts. Each OutOfMemoryError or InflateException asks
                // MemoryRecovery to recover, and the loop stops as soon as recover() returns
                // false.
                for (int i = 0; i < retryCount && oom; ++i) {
                    try {
                        view =
                                ime.getLayoutInflater().inflate(
                                        useIos6 ? R.layout.emoji_grid6 : R.layout.emoji_grid,
                                        null);
                        oom = false;
                    } catch (OutOfMemoryError ex) {
                        oom = Utils.MemoryRecovery.getInstance().recover();
                    } catch (InflateException ex) {
                        ex.printStackTrace();
                        oom = Utils.MemoryRecovery.getInstance().recover();
                    }
                }

                // Still null when every attempt failed. The panel then stays without a view, and
                // handleConfigChange skips posting.
                if (view != null) {

                    final int[] pageControlIds = {R.id.page_control1, R.id.page_control2, R.id.page_control3, R.id.page_control4, R.id.page_control5, R.id.page_control0};
                    final int[] iconIds = {R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s0};

                    final Resources r = ime.getResources();
                    // Falls back to the keyboard's own Resources if the plugin's cannot be
                    // obtained.
                    Resources pluginResources = r;
                    try {
                        pluginResources = ime.getPackageManager()
                                .getResourcesForApplication(emojiPluginPackage);
                    } catch (Exception ex) {
                    }
                    // Links each of pages 0 to 4 to its indicator and shows only page 0. The
                    // recents page (index 5) is hidden separately below.
                    for (int i = 0; i < pageCount - 1; ++i) {

                        PageControl pageControl = (PageControl) view.findViewById(pageControlIds[i]);
                        SwipeView swipeView = (SwipeView) view.findViewById(swipeViewIds[i]);
                        swipeView.setPageControl(pageControl);
                        pageControl.setVisibility((i == 0 ? View.VISIBLE : View.GONE));
                        swipeView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
                    }

                    // With preloading on, page 0's images load now. Otherwise selectPage is left
                    // to handleConfigChange or a tab tap.
                    if (ime.getSettings().preloadEmoji) {
                        selectPage(0, pluginResources);
                    }
                    View spin1 = view.findViewById(R.id.swipe_view0);
                    spin1.setVisibility(View.GONE);
                    View page1 = view.findViewById(R.id.page_control0);
                    page1.setVisibility(View.GONE);

                    View cancelbtn = view.findViewById(R.id.cancel);
                    cancelbtn.setOnClickListener(new PluginCancelClickListener(this));
                    View delbtn = view.findViewById(R.id.del);
                    // Delete uses a touch listener rather than a click listener.
                    PluginDeleteTouchListener delTouchListener = new PluginDeleteTouchListener(this);

                    delbtn.setOnTouchListener(delTouchListener);
                    // bind the page tabs

                    for (int i = 0; i < pageCount; ++i) {
                        // Tab tags are used whole as the icon key, unlike the "code|icon name"
                        // tags on emoji cells.
                        final ImageView v = (ImageView) view.findViewById(iconIds[i]);
                        final int j = i;
                        try {
                            String mText = String.valueOf(v.getTag());
                            int iconId = 0;
                            if (v.getTag() != null && !TextUtils.isEmpty(mText)) {
                                if (iconResources.containsKey(mText))
                                    iconId = (Integer) iconResources.get(mText);
                                if (iconId > 0)
                                    v.setImageDrawable(pluginResources.getDrawable(iconId));
                            }


                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Each tab carries its own index j and the plugin Resources for later page
                        // loads.
                        v.setOnClickListener(
                                new PageClickListener(this, j, pluginResources, pageControlIds));
                    }

                    // The theme is applied only to a newly inflated view, so a theme change shows
                    // up only after the next inflate.
                    if (ime.getKeyboardTheme() != null) {
                        applyTheme(ime.getKeyboardTheme());
                        int cancelColor = ime.getKeyboardTheme().getColor("text_color");
                        setCancelTextColor(cancelColor);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows a high-priority, auto-cancelling notification that opens PluginDownload when tapped.
     */
    public static void showDownloadNotification(Context ime) {
        NotificationManager notificationManager =
                (NotificationManager) ime.getSystemService(
                        Context.NOTIFICATION_SERVICE);
        final Intent notificationIntent =
                new Intent(ime, PluginDownload.class);
        // On Honeycomb and later, the download activity also starts in a cleared task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent and update its extras.
        PendingIntent contentIntent =
                PendingIntent.getActivity(ime, 0, notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(ime)
                .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("Download/update emoji plugin").setContentTitle(
                        "Download/update emoji plugin").setContentText(
                        "You need to download/update a plugin to use emoji, click to download/update!")
                .setContentIntent(contentIntent).setWhen(
                        System.currentTimeMillis()).setLargeIcon(BitmapFactory.
                        decodeResource(ime.getResources(), R.drawable.sym_keyboard_smiley))
                .setSmallIcon(R.drawable.ic_kii_noti);

        // The fixed id R.layout.tablayout makes each call replace the previous notification
        // instead of adding another.
        notificationManager.notify(
                R.layout.tablayout, noti.build());
    }

    /**
     * Reinflates, reloads recents and the current page, then defers installing the view to
     * ConfigChangeRunnable.
     */
    public void handleConfigChange(Configuration newConfig) {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(ime);
        boolean useIos6Pref = prefs.getBoolean("use_ios6", true);
        // When newConfig is non-null, both branches end up in inflateView. They differ only when
        // it is null and the view already matches the preference.
        if (view == null || useIos6Pref != useIos6) {
            inflateView();
        } else {
            onConfigurationChanged(newConfig);
        }

        if (view != null) {
            // Recents are read from preferences only while the in-memory list is empty, so a
            // non-empty list is not overwritten.
            if (recentEmojis.size() <= 0) {
                recentEmojis.clear();

                recentEmojis.addAll(KeyboardPreferences.loadEmojiHistory(prefs));
                recentChanged = true;
            }

            // If the plugin's Resources cannot be found, the page simply stays unloaded.
            if (!ime.getSettings().preloadEmoji) {
                try {
                    Resources r = ime.getPackageManager()
                            .getResourcesForApplication(emojiPluginPackage);
                    selectPage(currentPage, r);
                } catch (Exception ex) {
                }
            }
            // Posting puts the view swap on the container's message queue, so it happens after the
            // current call returns.
            inputViewContainer.post(new ConfigChangeRunnable(this, newConfig));
        }

    }

    public final void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null) {
            inflateView();
        }
    }

    /**
     * Repeats a key code: each message sends the code to the IME and schedules the next one, until
     * stopRepeat removes the pending message.
     */
    final static class RepeatHandler extends ImeHandler {
        boolean repeating = false;
        private static final int repeatMessage = 3;

        public RepeatHandler(LatinIME ime) {
            super(ime);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case repeatMessage:
                    // If the outer instance is null, nothing is sent and nothing is rescheduled,
                    // so the chain ends.
                    final LatinIME ime = (LatinIME) getOuterInstance();
                    if (ime != null) {
                        int newcode = msg.arg1;
                        ime.onCodeInput(newcode, -1, -1, InputFlags.DEFAULT);
                        // Reschedules 77 ms later with the same code, which makes the repeat
                        // continue by itself.
                        startRepeat(77, newcode);
                    }
                    break;
            }

        }

        /**
         * Sets the flag before queueing, so isRepeating is true while a message is pending.
         */
        public void startRepeat(long delay, int code) {
            repeating = true;
            sendMessageDelayed(obtainMessage(repeatMessage, code, 0), delay);
        }

        /**
         * Removes every pending repeat message, which ends the chain because handleMessage is what
         * reschedules.
         */
        public void stopRepeat() {
            repeating = false;
            removeMessages(repeatMessage);
        }

        public boolean isRepeating() {
            return repeating;
        }

    }//RepeatHandler

    /**
     * Saves the recents and, without preloading, frees the loaded page images before returning to
     * the main keyboard.
     */
    private void onDetach() {
        KeyboardPreferences.saveEmojiHistory(ime, recentEmojis);
        if (!ime.getSettings().preloadEmoji) {
            try {
                if (view != null) {
                    for (int i = 0; i < pageCount - 1; ++i) {
                        SwipeView v = (SwipeView) view.findViewById(swipeViewIds[i]);
                        if (v != null) {
                            if (v.getTag(R.id.empty) != null && !(Boolean) v.getTag(R.id.empty)) {
                                clearImages(v);
                                v.setTag(R.id.empty, true);
                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }
        ime.switchToMainKeyboard();

    }//onDetach

    /**
     * Does the same as onDetach but does not switch keyboards. The R.id.empty tags it resets make
     * the next selectPage rebind the pages.
     */
    public void hideEmojis() {
        KeyboardPreferences.saveEmojiHistory(ime, recentEmojis);

        if (!ime.getSettings().preloadEmoji) {
            try {
                if (view != null) {
                    for (int i = 0; i < pageCount - 1; ++i) {
                        SwipeView v = (SwipeView) view.findViewById(swipeViewIds[i]);
                        if (v != null) {
                            if (v.getTag(R.id.empty) != null && !(Boolean) v.getTag(R.id.empty)) {
                                clearImages(v);
                                v.setTag(R.id.empty, true);
                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }
        }

    }//hideEmojis()

    /**
     * Rebinds the current page after hideEmojis freed it. This applies only when preloading is
     * off, and a missing plugin is ignored.
     */
    private void reloadResources() {
        if (!ime.getSettings().preloadEmoji) {
            try {
                Resources r = ime.getPackageManager()
                        .getResourcesForApplication(emojiPluginPackage);
                selectPage(currentPage, r);
            } catch (Exception ex) {
            }
        }

    }// reloadResources()


}
