/*
 * Shows a dialog of seven tag buttons for one image and writes the chosen tags into the image's
 * EXIF UserComment as tokens like "<star>". The arrays are parallel, so button i, selected[i] and
 * tagNames[i] all describe the same tag. Selections live in the fragment instance, so reopening
 * shows the earlier choices. imagePath must be set before Done is pressed. pendingAction runs on
 * detach.
 */
package app.pdf.list.tag;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.RaltaDor.scanner.R;

import java.io.IOException;

public class TagEditorFragment extends DialogFragment {

    /**
     * Index i matches selected[i] and tagNames[i]; all three arrays have seven entries.
     */
    public ImageView[] tagButtons = new ImageView[7];
    public boolean[] selected = new boolean[7];
    public String[] tagNames = new String[]{
            "rocket", "gift", "tv", "bell", "game", "star", "magnet"
    };
    public String imagePath;
    /**
     * When set, this runs on every call to onDetach.
     */
    public Runnable pendingAction;

    public TagEditorFragment() {
        // keep this fragment instance retained
        mRetainInstance = true;
        FragmentManager fragmentManager = mFragmentManager;
        if (fragmentManager != null) {
            fragmentManager.addRetainedFragment(this);
        } else {
            mRetainInstanceChangedWhileDetached = true;
        }
    }

    /**
     * Sets only mCalled, the flag the fragment framework checks after this callback.
     */
    @Override
    public void onAttach(Activity activity) {
        mCalled = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


    }
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tageditor_view, container);
        // The no-title feature must be requested before the dialog's content is set, and mDialog
        // must already exist here.
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        tagButtons[0] = (ImageView) rootView.findViewById(R.id.buttonRocket);
        tagButtons[1] = (ImageView) rootView.findViewById(R.id.buttonGift);
        tagButtons[2] = (ImageView) rootView.findViewById(R.id.buttonTv);
        tagButtons[3] = (ImageView) rootView.findViewById(R.id.buttonBell);
        tagButtons[4] = (ImageView) rootView.findViewById(R.id.buttonGame);
        tagButtons[5] = (ImageView) rootView.findViewById(R.id.buttonStar);
        tagButtons[6] = (ImageView) rootView.findViewById(R.id.buttonMagnet);

        for (int i = 0; i < 7; i++) {
            // Green marks a selected tag and grey an unselected one, taken from the current
            // selected values.
            tagButtons[i].setBackgroundTintList(ColorStateList.valueOf(selected[i] ? 0xFF00E676 : 0xFFA0A0A0));
            tagButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finds the clicked button by identity; v is always one of the seven, since
                    // only they get this listener.
                    int index = -1;
                    //find index of button in tagButtons
                    for (int i = 0; i < 7; i++)
                        if (tagButtons[i] == v) {
                            index = i;
                            break;
                        }

                    selected[index] = !selected[index];
                    v.setBackgroundTintList(ColorStateList.valueOf(
                            selected[index] ? 0xFF00E676 : 0xFFA0A0A0
                    ));
                }
            });
        }

        Button tagDone = (Button) rootView.findViewById(R.id.tag_done);
        tagDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //update metadata
                ExifInterface exifInterface = null;
                try {
                    exifInterface = new ExifInterface(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The file can't be read: nothing is written, and the dialog closes.
                    dismissInternal(false, false);
                    return;
                }
                // Reads the same "UserComment" attribute that is written below; a missing value
                // starts as an empty string.
                String tagString = exifInterface.getAttribute("UserComment");
                if (tagString == null) {
                    tagString = "";
                }
                // Adds tokens that are selected but missing and removes tokens that are unselected
                // but present; other text is kept. For example, "<gift><star>" with rocket and
                // star selected becomes "<gift><star><rocket>" at i=0, then "<star><rocket>" at
                // i=1.
                for (int i = 0; i < 7; i++) {
                    if (selected[i] && !tagString.contains("<" + tagNames[i] + ">")) {
                        tagString += "<" + tagNames[i] + ">";
                    } else if (!selected[i] && tagString.contains("<" + tagNames[i] + ">")) {
                        // replaceAll treats the token as a regex, which works here because the tag
                        // names are plain letters.
                        tagString = tagString.replaceAll("<" + tagNames[i] + ">", "");
                    }
                }
                exifInterface.setAttribute(ExifInterface.TAG_USER_COMMENT, tagString);
                try {
                    // A failed save is only logged; the dialog still closes below.
                    exifInterface.saveAttributes();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                dismissInternal(false, false);
            }
        });

        return rootView;
    }


    @Override
    public void onDetach() {
        mCalled = true;
        // A dialog not shown by this fragment is marked dismissed on detach.
        if (!mShownByMe && !mDismissed) {
            mDismissed = true;
        }
        // Runs on every detach while set, including each detach of this retained instance.
        if (pendingAction != null) {
            pendingAction.run();
        }
    }
}
