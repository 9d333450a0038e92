/*
 * Backs a list of questions that the user can reorder by drag and drop. Each bound row stores its
 * list position as a string in the label's tag, and the drop handler reads those tags to swap two
 * entries in the shared questions list and refresh. A touch listener records the last touch point
 * in the row's view holder. The code that starts a drag is not here; the handler expects the
 * drag's local state to be the dragged row view.
 */
package app.doctor.forms;

import android.content.Context;
import android.graphics.Color;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;

import java.util.List;

public final class DoctorQuestionDragAdapter extends BaseAdapter implements View.OnTouchListener {

	/**
	 * Per-row cache of the label plus the last touch coordinates recorded by onTouch.
	 */
	final public class DoctorQuestionViewHolder {
		public TextView label;
		public float touchX;
		public float touchY;
	}

	LayoutInflater inflater;
	/**
	 * Raw list whose elements are cast to DoctorQuestionModel on bind and on drop; swaps write
	 * into this same list.
	 */
	List questions;

	/**
	 * Constructor to Initialize data
	 */
	public DoctorQuestionDragAdapter(Context context, List questions) {
		this.questions = questions;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int i) {
		return questions.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is just the position, so after a swap the same id refers to a different question.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		DoctorQuestionViewHolder viewHolder;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.custom_dropdown_hint_layout,
					viewGroup, false);
			viewHolder = new DoctorQuestionViewHolder();
			viewHolder.label = (TextView) convertView
					.findViewById(R.id.primary_text);
			LinearLayout container = (LinearLayout) convertView
					.findViewById(R.id.doctor_row);
			// The touch listener and holder are attached only on fresh inflation; recycled rows
			// keep both.
			convertView.setOnTouchListener(this);
			convertView.setTag(viewHolder);

		} else {

			viewHolder = (DoctorQuestionViewHolder) convertView.getTag();
		}

		convertView.setVisibility(View.VISIBLE);
		// This position tag is the only link from a row view back to the list; the drop handler
		// parses it.
		viewHolder.label.setTag("" + i);
		final DoctorQuestionModel item = (DoctorQuestionModel) questions.get(i);

		viewHolder.label.setText(item.getQuestion());

		// A new drag listener is set on every bind; it reads positions from tags rather than
		// capturing i, so it stays correct after recycling.
		convertView.setOnDragListener(new View.OnDragListener() {

			@Override
			public boolean onDrag(View v, DragEvent event) {
				if (event.getAction() == DragEvent.ACTION_DROP) {
					// Dropped: swap the dragged item with the item it was dropped on
					View view = (View) event.getLocalState();
					TextView textView = view.findViewById(R.id.primary_text);
					// The local state must be a row view with a numeric tag on primary_text, or
					// parseInt or the cast throws.
					int fromPosition = Integer.parseInt(textView.getTag().toString());
					view.setVisibility(View.VISIBLE);
					TextView toTextView = v.findViewById(R.id.primary_text);
					int toPosition = Integer.parseInt(toTextView.getTag().toString());

					LinearLayout container = v.findViewById(R.id.doctor_row);
					// Both the target and source rows have their doctor_row section hidden again
					// after the drop.
					container.setVisibility(View.GONE);

					LinearLayout container2 = view.findViewById(R.id.doctor_row);
					container2.setVisibility(View.GONE);


					// Example: dragging row 2 onto row 0 puts the old item 0 at index 2 and the
					// old item 2 at index 0, then notifyDataSetChanged rebinds the rows with the
					// new order.
					DoctorQuestionModel dropedBean = (DoctorQuestionModel) questions.get(fromPosition);
					DoctorQuestionModel toBean = (DoctorQuestionModel) questions.get(toPosition);
					questions.set(fromPosition, toBean);
					questions.set(toPosition, dropedBean);
					notifyDataSetChanged();


					v.setBackgroundColor(Color.WHITE);
				} else if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
					// Entering highlights the row and shows its doctor_row section; exiting undoes
					// both.
					v.setBackgroundColor(Color.YELLOW);
					TextView textView = v.findViewById(R.id.primary_text);
					LinearLayout viewHolder1 = v.findViewById(R.id.doctor_row);
					viewHolder1.setVisibility(View.VISIBLE);
					int index = Integer.parseInt(textView.getTag().toString());
				} else if (event.getAction() == DragEvent.ACTION_DRAG_EXITED) {
					LinearLayout viewHolder1 = v.findViewById(R.id.doctor_row);
					viewHolder1.setVisibility(View.GONE);
					v.setBackgroundColor(Color.WHITE);
				} else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
					boolean dropped = event.getResult();

				}
				// Returning true for every action keeps this view receiving the rest of the drag's
				// events, including the drop.
				return true;
			}
		});
		return convertView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		DoctorQuestionViewHolder viewHolder = (DoctorQuestionViewHolder) view
				.getTag();
		// Coordinates are relative to the touched row view.
		viewHolder.touchX = motionEvent.getX();
		viewHolder.touchY = motionEvent.getY();
		// Returning false lets the row's normal touch handling continue.
		return false;
	}




}
