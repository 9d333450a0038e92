/*
 * Handles drops when question rows are dragged onto each other. QuestionLongClickListener passes
 * the dragged row view as the local state. Each row's tag must be its DoctorQuestionModel.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.graphics.Color;
import android.view.DragEvent;
import android.view.View;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;

import java.util.List;

final class QuestionDragListener implements View.OnDragListener {
    final QuestionListAdapter adapter;

    @Override
    public final boolean onDrag(View view, DragEvent dragEvent) {
        // Action 3 is DragEvent.ACTION_DROP. The target loses its highlight, and its question is
        // reordered only if both rows share a header.
        if (dragEvent.getAction() == 3) {
            view.setBackgroundColor(Color.rgb(221, 221, 221));
            DoctorQuestionModel draggedModel = (DoctorQuestionModel) ((View) dragEvent.getLocalState()).getTag();
            DoctorQuestionModel targetModel = (DoctorQuestionModel) view.getTag();
            // Questions can only be reordered within the same header
            if (draggedModel.getQuestionHeaderId().equals(targetModel.getQuestionHeaderId())) {
                List list = (List) this.adapter.questionsByHeader.get(draggedModel.getQuestionHeaderId());
                // Example: header list [A, B, C], drag A (index 0) onto C (index 2). Removing
                // gives [B, C], and inserting at 2 gives [B, C, A]. The order is then saved and
                // the list redrawn.
                list.remove(draggedModel.getListIndex());
                list.add(targetModel.getListIndex(), draggedModel);
                this.adapter.saveSortOrder();
                this.adapter.notifyDataSetChanged();
            }
        } else if (dragEvent.getAction() == 5) {
            view.setBackgroundColor(-16711936);
        } else if (dragEvent.getAction() == 6) {
            view.setBackgroundColor(Color.rgb(221, 221, 221));
        } else {
            dragEvent.getAction();
        }
        // Returning true for every event keeps this view receiving the drag.
        return true;
    }

    QuestionDragListener(QuestionListAdapter questionListAdapter) {
        this.adapter = questionListAdapter;
    }
}
