/*
 * ViewPager adapter that shows one page per image file path of a pending upload. Each page
 * inflates a row layout, shows a "position/total" counter, decodes the file into a Bitmap and
 * loads it into the ImageView through Glide. Tapping the image opens PreviewImagePendingActivity
 * with that path and the document id. The page's root view is also the key object returned to the
 * pager, which isViewFromObject and destroyItem rely on.
 */
package app.pendinguploads.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.util2.AppUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.pendinguploads.PreviewImagePendingActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class PendingImagePagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> imagePaths = new ArrayList<>();
    LayoutInflater inflater;
    String documentId;

    public PendingImagePagerAdapter(Context context, ArrayList<String> imagePaths, String documentId) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imagePaths = imagePaths;
        this.documentId = documentId;
    }

    @Override
    public final int getCount() {
        return imagePaths.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, so the row layout's root must be a LinearLayout
        // or this cast throws ClassCastException.
        return view == ((LinearLayout)object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.pending_uploads_images_row, container,
                false);
        ImageView imgDisplay;
        imgDisplay = itemView.findViewById(R.id.pending_uploads_images);
        TextView imagePath = itemView.findViewById(R.id.txt);
        // The counter is one-based: position 0 of three paths reads "1/3".
        if(imagePaths.size() > 0)
            imagePath.setText((position + 1) + "/" + imagePaths.size());
        // The pager only asks for positions below getCount, which is the list size, so this get
        // stays in range.
        File imgFile = new File(imagePaths.get(position));

        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            Glide.with(context).load(bitmap).into(imgDisplay);

            // The page is attached to the container only after decoding and loading complete
            // without an exception.
            container.addView(itemView);

        } catch (Exception e) {
            e.fillInStackTrace();
            int logLevel = AppUtils.logLevel;
        }

        imgDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fpEhrIntent = new Intent(context, PreviewImagePendingActivity.class);
                // The path is read from imagePaths when the image is tapped, using the position
                // captured when the page was created.
                fpEhrIntent.putExtra("IMAGEPATH", imagePaths.get(position));
                fpEhrIntent.putExtra("DocumentId",documentId);
                context.startActivity(fpEhrIntent);
            }
        });

        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {

        // The same LinearLayout cast rule as in isViewFromObject applies here.
        container.removeView((LinearLayout) object);
    }
}
