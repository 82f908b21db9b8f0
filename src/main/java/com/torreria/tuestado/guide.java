/*
 * Inflates the guide layout and hands its ad container to the banner helper when the view is
 * created; the lifecycle overrides only call through to the superclass.
 */
package com.torreria.tuestado;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import config.admob;

public class guide extends Fragment{
    /**
     * Static, so every instance shares it, and it points at the container of the most recently
     * created view.
     */
    public static LinearLayout linearlayout;


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.guide, container, false);
        linearlayout = rootView.findViewById(R.id.unitads_3);
        // admob banner call
        admob.admobBannerCall(getActivity(),linearlayout);

        return rootView;
    }







    @Override
    public void onResume() {

        super.onResume();

    }




    @Override
    public void onPause(){

        super.onPause();


    }

}
