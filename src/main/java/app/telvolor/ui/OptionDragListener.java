/*
 * Reorders a question's options when one option is dropped onto another, and highlights the target
 * while a drag hovers over it. On a drop within the same question, the adapter's shared option
 * list is rearranged, connectors and indexes are rewritten, and all rows are rebound. The new
 * order then goes to TelvoLorActivity.updateOptionOrder. A drop on another question's option only
 * rebinds the rows.
 */
package app.telvolor.ui;

import android.graphics.Color;
import android.view.DragEvent;
import android.view.View;

import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;

import java.util.ArrayList;

// ========== DragListener ==========
final class OptionDragListener implements View.OnDragListener {
    final MelreRoQuestionAdapter adapter;

    OptionDragListener(MelreRoQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {

        int action = event.getAction();

        if (action == DragEvent.ACTION_DROP) {

            // restore default normal background
            view.setBackgroundColor(Color.rgb(221, 221, 221));

            // The drag's local state must be a View whose tag holds the dragged option model,
            // while this view's own tag holds the target's model.
            View draggedView = (View) event.getLocalState();

            // original source info (from tag)
            MelreRoQuestionOptionDetailsModel draggedModel =
                    (MelreRoQuestionOptionDetailsModel) draggedView.getTag();

            // target underneath the drop
            MelreRoQuestionOptionDetailsModel targetModel =
                    (MelreRoQuestionOptionDetailsModel) view.getTag();

            // drag allowed only inside same question
            if (draggedModel.getQuestionId().trim().equalsIgnoreCase(targetModel.getQuestionId().trim())) {

                // new order list
                ArrayList<MelreRoQuestionOptionDetailsModel> updatedList =
                        (ArrayList) adapter.optionsByQuestion.get(draggedModel.getQuestionId());

                // The target position is taken before the removal. With [A, B, C], dropping C on A
                // gives target 0, then [A, B], then [C, A, B]. Dropping A on C gives target 2,
                // then [B, C], then [B, C, A].
                int targetPosition = updatedList.indexOf(targetModel);

                updatedList.remove(updatedList.indexOf(draggedModel));

                updatedList.add(
                        targetPosition,
                        draggedModel
                );

                // rebuild index
                for (int i = 0; i < updatedList.size(); i++) {

                    MelreRoQuestionOptionDetailsModel model =
                            updatedList.get(i);

                    // Indexes here run from 1. The first option's connector is cleared, and any
                    // later blank one becomes "and".
                    model.setIndex(i + 1);

                    if(i == 0){
                        model.setAndOr("");
                    }
                    else if(i!= 0 && model.getAndOr().trim().equals("")){
                        model.setAndOr("and");
                    }

                }

                adapter.notifyDataSetChanged();

                // host must be a TelvoLorActivity, or this cast throws.
                TelvoLorActivity activity = (TelvoLorActivity) adapter.host;
                activity.updateOptionOrder(updatedList);
            }
            else {

                // if dropped outside → rebind to restore original UI
                adapter.notifyDataSetChanged();
            }
        }
        else if(action == DragEvent.ACTION_DRAG_ENTERED){
            view.setBackgroundColor(Color.GREEN);
        }

        else if(action == DragEvent.ACTION_DRAG_EXITED){
            view.setBackgroundColor(Color.rgb(221,221,221));
        }

        // Returning true for every event, including the drag start, keeps this view receiving the
        // later enter, exit and drop events.
        return true;
    }

}
