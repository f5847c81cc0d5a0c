/*
 * Base fragment that gives its subclasses a shared options menu, an Instagram shortcut, keyboard
 * hiding, language switching and a guided help tour. onActivityCreated turns on the options menu
 * and loads a data flag. onOptionsItemSelected then routes numeric item ids to the language
 * setters and the help id to showSearchHelp. showSearchHelp builds the ShowcaseView, stores it in
 * showcaseView and tags it with step 0. Button clicks go to tutorialClickListener, which moves the
 * tour through showShowcase by reading and rewriting that tag. Each language setter stores a
 * string under the "lang" preference key and asks the host activity to rebuild its drawer.
 */
package com.CymeFen.morefollower.liker.Quorefragment;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.CymeFen.morefollower.liker.QuoreMain;
import com.CymeFen.morefollower.liker.Quoreutils.Utils;
import com.CymeFen.morefollower.liker.R;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class BaseFragment extends Fragment {

    /**
     * Stays false until onActivityCreated stores the result of Utils.loadData.
     */
    protected boolean dataLoaded = false;
    protected Menu menu;
    /**
     * Null until showSearchHelp assigns it, so showShowcase and the tutorial listener must only
     * run after that call; its tag holds the current tour step as an Integer.
     */
    ShowcaseView showcaseView;
    // Advances the help tutorial: search -> choose tags -> open Instagram -> hide
    View.OnClickListener tutorialClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast unboxes the Integer tag set in showSearchHelp or in earlier clicks; tag 2
            // falls to the default branch, so the third click hides the tour.
            switch ((int) showcaseView.getTag()) {
                case 0:
                    showcaseView.setTag(1);
                    showShowcase(getActivity().getString(R.string.choose_tags), getActivity().getString(R.string.choose_tags_desc), R.id.copy_btn);
                    break;
                case 1:
                    showcaseView.setTag(2);
                    // The target id is the same value that addInstagramMenuItem passes to menu.add
                    // as the item id.
                    showShowcase(getActivity().getString(R.string.open_ig), getActivity().getString(R.string.open_ig_desc), R.drawable.ic_instagram_4_);
                    showcaseView.setButtonText("OK");
                    break;
                default:
                    showcaseView.hide();
            }
        }
    };

    /**
     * Asks the package manager for the package; NameNotFoundException means it is not installed,
     * so the method returns false.
     */
    private boolean appInstalledOrNot(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    protected void addInstagramMenuItem(Menu menu) {
        // The drawable resource id doubles as the item id, with group 0 and order 0.
        MenuItem instagramItem = menu.add(0, R.drawable.ic_instagram_4_, 0, "Instagram");
        instagramItem.setIcon(R.drawable.ic_instagram_4_);
        // SHOW_AS_ACTION_ALWAYS keeps the icon in the action bar so the
        // tutorial has a visible view to target.
        instagramItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        instagramItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseFragment.this.getActivity());
                builder.setMessage("Are you want to open Instagram");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // If openIg throws, for example because no activity handles its intent,
                        // the catch shows a toast and opens the Instagram listing through a market
                        // URI instead.
                        try {
                            BaseFragment.this.openIg();
                        } catch (Exception unused) {
                            Toast.makeText(BaseFragment.this.getActivity(), "Please Install Instagram", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse("market://details?id=com.instagram.android"));
                            BaseFragment.this.startActivity(intent);
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling only dismisses the dialog; because the builder is cancelable,
                        // the back key does the same.
                        dialogInterface.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                // The dialog creates its buttons only in show(), so these getButton calls must
                // stay after it.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(BaseFragment.this.getResources().getColor(R.color.pink_bg));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(BaseFragment.this.getResources().getColor(R.color.pink_bg));
                return true;
            }
        });
    }

    protected void hideKeyboard() {
        View currentFocus;
        // Returns early when the fragment is detached (no activity) or no view has focus, since
        // the window token comes from the focused view.
        if (!(getActivity() == null || (currentFocus = getActivity().getCurrentFocus()) == null)) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    protected void setDefaultLanguage() {
        // Stores the localized string under "lang", then rebuilds the drawer; the cast requires
        // the host activity to be QuoreMain.
        Utils.putToPrefs(getActivity().getString(R.string.def), "lang", getActivity());
        ((QuoreMain) getActivity()).setupDrawer();
    }


    protected void setItalianLanguage() {
        // Same steps as setDefaultLanguage, with the Italian string.
        Utils.putToPrefs(getActivity().getString(R.string.italian), "lang", getActivity());
        ((QuoreMain) getActivity()).setupDrawer();
    }


    protected void setRussianLanguage() {
        // Same steps as setDefaultLanguage, with the Russian string.
        Utils.putToPrefs(getActivity().getString(R.string.russian), "lang", getActivity());
        ((QuoreMain) getActivity()).setupDrawer();
    }

    protected void showShowcase(String title, String text, int targetId) {
        // Moves the existing view to a new target instead of building a new one, so the tag and
        // button listener set in showSearchHelp carry over.
        this.showcaseView.setTarget(new ViewTarget(targetId, getActivity()));
        this.showcaseView.setContentTitle(title);
        this.showcaseView.setContentText(text);
        this.showcaseView.setHideOnTouchOutside(true);
        this.showcaseView.show();
    }

    protected void showSearchHelp() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Converts 20 dp to pixels, e.g. density 2.0 gives 40; the top margin of 20 is passed as
        // raw pixels.
        int margin = Float.valueOf(getResources().getDisplayMetrics().density * 20.0f).intValue();
        layoutParams.setMargins(margin, 20, margin, margin);
        // First tour step, pointed at the search action, with a touch outside the overlay hiding
        // it.
        ShowcaseView build = new ShowcaseView.Builder(getActivity(), true).setTarget(new ViewTarget(R.id.action_search, getActivity())).setContentTitle(getActivity().getString(R.string.search_tags)).setContentText(getActivity().getString(R.string.search_tags_desc)).setStyle(R.style.AppTheme).hideOnTouchOutside().build();
        this.showcaseView = build;
        build.setButtonPosition(layoutParams);
        // Step 0 tells tutorialClickListener that the next click should show the tags step.
        this.showcaseView.setTag(0);
        // Replaces the button's default click handling so each click advances the tour.
        this.showcaseView.overrideButtonClick(this.tutorialClickListener);
        this.showcaseView.setButtonText(getActivity().getString(R.string.next));
        // setAutofillHints exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.showcaseView.setAutofillHints(String.valueOf(R.color.white));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without this, the fragment would receive no onOptionsItemSelected calls.
        setHasOptionsMenu(true);
        // The application context is passed rather than the activity.
        this.dataLoaded = Utils.loadData(getActivity().getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; the fragment takes no other action on it.
        Log.d("BaseFragment", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        Log.d("BaseFragment", "onActivityResult handled by IABUtil.");
    }

    // Item ids 21, 22 and 23 select the default, Italian and Russian language
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Unknown ids return false so another handler can process them; the help id starts the
        // tour from step 0.
        int itemId = menuItem.getItemId();
        if (itemId == 21) {
            setDefaultLanguage();
            return true;
        } else if (itemId == 22) {
            setItalianLanguage();
            return true;
        } else if (itemId == 23) {
            setRussianLanguage();
            return true;
        } else if (itemId != R.id.action_help) {
            return false;
        } else {
            showSearchHelp();
            return true;
        }
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass behaviour.
        super.onResume();
    }

    @SuppressLint({"WrongConstant"})
    public void openIg() {
        // A launcher intent limited to the Instagram package resolves to null when that app is not
        // installed.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setPackage("com.instagram.android");
        PackageManager packageManager = getActivity().getPackageManager();
        if (packageManager.resolveActivity(intent, 0) != null) {
            // Builds an explicit intent from the resolved activity's package and class names.
            ActivityInfo activityInfo = packageManager.resolveActivity(intent, 0).activityInfo;
            Intent intent2 = new Intent("android.intent.action.MAIN");
            intent2.addCategory("android.intent.category.LAUNCHER");
            intent2.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
            // Instagram starts in its own task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            return;
        }
        // Without a resolvable launcher activity, the site is opened with a generic VIEW intent.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com")));
    }

    public void openLang(View view) {
        // The popup is anchored to the given view; its items are added without ids, so each one
        // gets its own listener calling the matching language setter.
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenu().add("Default").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                BaseFragment.this.setDefaultLanguage();
                return true;
            }
        });
        popupMenu.getMenu().add("Italian").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                BaseFragment.this.setItalianLanguage();
                return true;
            }
        });
        popupMenu.getMenu().add("Russian").setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                BaseFragment.this.setRussianLanguage();
                return true;
            }
        });
        // The popup closes after an item is chosen, and a listener returning true marks the click
        // as handled.
        popupMenu.show();
    }
}
