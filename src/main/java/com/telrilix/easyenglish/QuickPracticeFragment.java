/*
 * Loads a practice file, parses it into questions and shows them as a plain white list.
 * setHomeObject must run before the view is created, because onCreateView reads the file path back
 * from the arguments that setHomeObject stores.
 */
package com.telrilix.easyenglish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telrilix.objects.HomeObject;
import com.telrilix.objects.Question;
import com.telrilix.utils.Common;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the questions of the practice file that the HomeObject names (its folder path and file
 * title), each numbered with its options.
 */
public class QuickPracticeFragment extends Fragment {

    public void setHomeObject(HomeObject homeObject) {
        Bundle args = new Bundle();
        // For folder data/Practice and title Prayers Quiz.txt the stored path is
        // data/Practice/Prayers Quiz.txt. Arguments survive re-creation of the fragment.
        args.putString("path", homeObject.getPath() + File.separator + homeObject.getTitle());
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String json = Common.readFile(getActivity(), getArguments().getString("path"));
        ArrayList<String> rows = new ArrayList<>();
        for (Question question : Common.getInstance().getQuestions(json)) {
            // The number is the count so far plus one, so rows start at 1: for example 1. Q1, then
            // Amen / Alleluia on the next line.
            rows.add((rows.size() + 1) + ". " + question.getSubquestion() + "\n" + TextUtils.join(" / ", question.getOptions()));
        }
        ListView listView = new ListView(getActivity());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        return listView;
    }
}
