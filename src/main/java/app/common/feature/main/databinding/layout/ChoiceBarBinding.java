package app.common.feature.main.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.qhx.ssewm.R;

/** Binding of R.layout.screens2_choice_bar, the four options of com.talmetec.ChoiceBarView (written by hand: no binding compiler runs in this build). */
public final class ChoiceBarBinding implements ViewBinding {
    private final View root;
    public final View firstOption;
    public final View secondOption;
    public final View thirdOption;
    public final View fourthOption;

    private ChoiceBarBinding(View root) {
        this.root = root;
        this.firstOption = root.findViewById(R.id.screens2_choice_first);
        this.secondOption = root.findViewById(R.id.screens2_choice_second);
        this.thirdOption = root.findViewById(R.id.screens2_choice_third);
        this.fourthOption = root.findViewById(R.id.screens2_choice_fourth);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChoiceBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screens2_choice_bar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ChoiceBarBinding(root);
    }
}
