/*
 * Fills a results list with one row per Question: its number and text, the user's answer, the
 * correct answer, an optional explanation and a tinted right-or-wrong mark. getView reuses
 * recycled rows through a ViewHolder kept in the row's tag. Fonts are set only when a row is first
 * inflated. The text and colour binding is posted to a Handler, so each row is filled just after
 * getView returns rather than inside it.
 */
package com.telrilix.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coderz.catholic_prayers.R;
import com.telrilix.objects.Question;
import com.telrilix.utils.Common;

import java.util.ArrayList;

public class SummaryAdapter extends BaseAdapter {

    private final Activity context;
    private final ArrayList<Question> list;
    private LayoutInflater inflater;
    private Handler handler;

    public SummaryAdapter(Activity context, ArrayList<Question> list) {
        super();
        this.context = context;
        this.list = list;
        this.inflater = context.getLayoutInflater();
        // A Handler made here binds to the constructing thread's looper, normally the UI thread,
        // so the posted row binding runs there.
        this.handler = new Handler();
    }

    /**
     * Caches the five child views of a row so a recycled row needs no further findViewById
     * lookups.
     */
    static class ViewHolder {
        protected TextView qText;
        protected TextView uAns;
        protected TextView cAns;
        protected ImageView correctOrNot;
        protected TextView tvExplanation;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder viewHolder;

        if (view == null) {

            view = inflater.inflate(R.layout.summary_row, null);
            viewHolder = new ViewHolder();

            viewHolder.qText = view.findViewById(R.id.sum_ques);

            viewHolder.uAns = view.findViewById(R.id.sumUserAnswer);

            viewHolder.cAns = view.findViewById(R.id.sumCorrectAnswer);

            viewHolder.correctOrNot = view.findViewById(R.id.correctImage);

            viewHolder.tvExplanation = view.findViewById(R.id.explanation);

            // Fonts are applied once per inflated row, and recycled rows keep them. The answer
            // lines use the title size less 2, so a title size of 18 gives 16.
            Common.setUserFont(context, viewHolder.qText, context.getResources().getInteger(R.integer.action_bar_title_font_size));
            Common.setFont(context, new View[]{viewHolder.uAns, viewHolder.cAns}, handler, context.getResources().getInteger(R.integer.action_bar_title_font_size) - 2);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Binding runs later on the handler, using the position and holder captured now; the
        // question is read from the list at that later time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Question summaryObject = list.get(position);
                // Rows are numbered from 1: position 0 shows as "1. " followed by the trimmed
                // sub-question.
                viewHolder.qText.setText((position + 1) + ". " + summaryObject.getSubquestion().trim());

                viewHolder.uAns.setText("Your Answer : " + summaryObject.getUserAnswerText().trim());

                viewHolder.cAns.setText("Correct Answer : " + summaryObject.getRealAnswerText().trim());

                viewHolder.cAns.setTextColor(ContextCompat.getColor(context, R.color.material_green));

                String explanation = summaryObject.getExplanation();
                String explanationText;
                // A null explanation gives empty text, and the lines below hide the view; an empty
                // explanation is hidden too.
                if (explanation == null) {
                    explanationText = "";
                } else {
                    explanationText = "Explanation : " + explanation.trim();
                }
                viewHolder.tvExplanation.setText(explanationText);
                int explanationVisibility = explanation != null && !TextUtils.isEmpty(explanation) ? View.VISIBLE : View.GONE;
                viewHolder.tvExplanation.setVisibility(explanationVisibility);
                if (summaryObject.getIsCorrect()) {
                    viewHolder.uAns.setTextColor(ContextCompat.getColor(context, R.color.material_green));
                    // The mark drawable is looked up by name at run time, then tinted green for a
                    // right answer or red for a wrong one.
                    int resId = context.getResources().getIdentifier("correct", "drawable", context.getPackageName());
                    Common.setThemeArrowDrawable(context, resId, viewHolder.correctOrNot, R.color.material_green);
                } else {
                    viewHolder.uAns.setTextColor(Color.RED);
                    int resId = context.getResources().getIdentifier("wrong", "drawable", context.getPackageName());
                    Common.setThemeArrowDrawable(context, resId, viewHolder.correctOrNot, R.color.red);
                }
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }
}
