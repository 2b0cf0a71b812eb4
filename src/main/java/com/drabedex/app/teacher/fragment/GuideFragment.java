/*
 * Shows one page of a two-page onboarding guide, chosen by the "index" argument. Pages 0 and 1
 * each set their own caption, main image and bottom image. Only page 1's bottom image acts as a
 * button: it opens MainActivity and closes the host activity. The page reports itself to
 * InfoStatistics under PID 82, marking entry with the page index in onResume and exit in onPause.
 */
package com.drabedex.app.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.library.app.click.debounce.DebouncedOnClickListener;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;

public class GuideFragment extends Fragment {

    private int index;
    private InfoStatistics infoStatistics;

    private final int PID = 82; //用户指引页

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guide, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = requireView();

        ImageView img_guide_icon = view.findViewById(R.id.img_guide);
        ImageView bottom_image = view.findViewById(R.id.bottom_image);
        TextView tv_01 = view.findViewById(R.id.tv_01);

        Bundle arguments = getArguments();
        // A missing arguments bundle falls back to page 0. An index other than 0 or 1 leaves the
        // views as inflated and gives no button.
        index = arguments != null ? arguments.getInt("index") : 0;

        img_guide_icon.setScaleType(ImageView.ScaleType.CENTER);

        // Assigned here, before onResume and onPause use it.
        infoStatistics = InfoStatistics.getIntance(getActivity());

        switch (index) {
            case 0:
                tv_01.setText("免费AI+活动，招生更容易");
                img_guide_icon.setImageResource(R.drawable.ic_guide01_new);
                bottom_image.setImageResource(R.drawable.ic_guide_dian);
                break;
            case 1:
                tv_01.setText("示例AI ，家长更满意");
                img_guide_icon.setImageResource(R.drawable.ic_guide02_new);
                bottom_image.setImageResource(R.drawable.ic_guide_button);
                break;
        }

        // Only the last page gets a click handler, so tapping the bottom image on page 0 does
        // nothing.
        if (index == 1) {
            bottom_image.setOnClickListener(new DebouncedOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        // Finishing the host activity keeps the guide out of the way once the user
                        // has moved on to MainActivity.
                        activity.finish();
                    }
                }
            }));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records entry to this page with action code 1 and the page index as a string; for
        // example, index 1 sends "1".
        infoStatistics.setActionsInfo(PID, 1, "", "" + index);
    }

    @Override
    public void onPause() {
        super.onPause();
        infoStatistics.exitAction(PID);
    }

}
