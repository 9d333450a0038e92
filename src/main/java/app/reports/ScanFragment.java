/*
 * Lets the user mark four corners on an image, straightens the marked area and writes the result
 * back to the file the image came from. showScaledBitmap fits an image into cropContainer and lays
 * PolygonView over it at the same size. The confirm button starts ProcessImageTask: its
 * onPreExecute shows the progress dialog, its background step runs applyPerspective on
 * originalBitmap, and its onPostExecute hands the result to saveAndFinish. originalBitmap,
 * imagePath and progressDialog are shared fields: saveAndFinish dismisses the dialog that
 * showProgress stored, and both saving and cancelling recycle originalBitmap before finishing the
 * activity.
 */
package app.reports;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.callbacks2.ScannerCallback;
import app.prescription.callbacks.ObservationUtils;
import app.util2.AppUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PolygonView;
import apps.driefcasefordoctors.com.activity.ScanActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import eu.janmuller.android.simplecropimage.Util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ScanFragment extends Fragment {
    private PolygonView polygonView;
    private ImageView imageView;
    private ProgressDialogFragment progressDialog;
    private FrameLayout cropContainer;
    private View rootView;
    float rotation = 0;
    /**
     * Used only by saveAndFinish, at quality 100.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Source image for applyPerspective; saveAndFinish and the cancel button recycle it and set it
     * to null, so it cannot be drawn after either runs.
     */
    Bitmap originalBitmap;
    /**
     * Taken from the "image-path" argument; saveAndFinish overwrites this file with the corrected
     * image and returns the same path in the result intent.
     */
    String imagePath;

    /**
     * Reads cropContainer's current size, so it only gives a usable result after layout, when
     * width and height are no longer zero. The polygon gets two inputs, both in the displayed
     * bitmap's pixels: the four detected points, and the four bitmap corners as bounds.
     */
    static void showScaledBitmap(ScanFragment scanFragment, Bitmap bitmap) {
        int width = scanFragment.cropContainer.getWidth();
        int height = scanFragment.cropContainer.getHeight();
        Bitmap scaledBitmap;
        try {
            Matrix matrix = new Matrix();
            // ScaleToFit.CENTER keeps the aspect ratio; for example, 4000x3000 in a 1000x1000
            // container scales by 0.25 to 1000x750. createBitmap drops the centring offset and
            // keeps only the scaled size.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            // On failure the error is logged with the doctor id, or with an empty string when
            // there is none, and nothing is shown.
            AppUtils.logInfo(ObservationUtils.newBuilder("ScanFragment: scaledBitmap: Error : ").append(AppUtils.getStackTraceString(e)).toString(),
                    EvraVoDoctorApplication.getDoctorId() != null ? EvraVoDoctorApplication.getDoctorId() : "");
            scaledBitmap = null;
        }
        if (scaledBitmap != null) {
            scanFragment.imageView.setImageBitmap(scaledBitmap);
            // Read back from the ImageView so the points and bounds below use the size of the
            // bitmap actually displayed.
            Bitmap displayedBitmap = ((BitmapDrawable) scanFragment.imageView.getDrawable()).getBitmap();
            // Stays null when the fragment is detached or when getPoints throws, for example when
            // it returns fewer than eight values.
            ArrayList<PointF> pointList = null;
            if (scanFragment.getActivity() != null) {
                try {
                    // first four values are the x coordinates, last four the y coordinates
                    float[] points = ((ScanActivity) scanFragment.getActivity()).getPoints(displayedBitmap);
                    float x1 = points[0];
                    float x2 = points[1];
                    float x3 = points[2];
                    float x4 = points[3];
                    float y1 = points[4];
                    float y2 = points[5];
                    float y3 = points[6];
                    float y4 = points[7];
                    pointList = new ArrayList<>();
                    // Each point pairs index i of the x block with index i of the y block.
                    pointList.add(new PointF(x1, y1));
                    pointList.add(new PointF(x2, y2));
                    pointList.add(new PointF(x3, y3));
                    pointList.add(new PointF(x4, y4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            scanFragment.polygonView.setPointList(pointList);
            // Keys 0 to 3 are top-left, top-right, bottom-left and bottom-right. applyPerspective
            // reads keys 0 to 3 from the map that getCornerPoints returns.
            HashMap<Integer, PointF> corners = new HashMap<>();
            corners.put(0, new PointF(0, 0));
            corners.put(1, new PointF(displayedBitmap.getWidth(), 0));
            corners.put(2, new PointF(0, displayedBitmap.getHeight()));
            corners.put(3, new PointF(displayedBitmap.getWidth(), displayedBitmap.getHeight()));
            scanFragment.polygonView.setCornerPoints(corners);
            scanFragment.polygonView.setVisibility(View.VISIBLE);
            // padding around the polygon on each side
            int padding = (int) scanFragment.getResources().getDimension(R.dimen.scan_polygon_padding);
            // With a padding of 16, a 1000x750 bitmap gets a 1032x782 polygon view. The padding is
            // added once on each side.
            int totalPadding = padding * 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayedBitmap.getWidth() + totalPadding,
                    displayedBitmap.getHeight() + totalPadding);
            params.gravity = Gravity.CENTER;
            scanFragment.polygonView.setLayoutParams(params);
        }
    }

    /**
     * Keeps the dialog in progressDialog so saveAndFinish can dismiss it later. This must
     * therefore run before saveAndFinish, which is why ProcessImageTask calls it from
     * onPreExecute.
     */
    protected final void showProgress(String message) {
        this.progressDialog = new ProgressDialogFragment(message);
        FragmentManager manager = this.getFragmentManager();
        progressDialog.show(manager, ProgressDialogFragment.class.toString());
    }

    /**
     * Fails at attach time when the host activity does not implement ScannerCallback, rather than
     * failing later on a callback.
     */
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof ScannerCallback)) {
            throw new ClassCastException("Activity must implement IScanner");
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied.
        this.rootView = inflater.inflate(R.layout.fragment_scan, (ViewGroup) null);

        // getArguments() must be non-null here. A missing key leaves imagePath null, which makes
        // new File(imagePath) in saveAndFinish throw.
        imagePath = getArguments().getString("image-path");

        imageView = rootView.findViewById(R.id.imageView);
        Button btn_done = rootView.findViewById(R.id.button_done);
        Button btn_cancel = rootView.findViewById(R.id.button_cancel);
        btn_cancel.setOnClickListener(new CancelClickListener());
        btn_done.setOnClickListener(new ConfirmClickListener());
        cropContainer = rootView.findViewById(R.id.sourceFrame);
        polygonView = rootView.findViewById(R.id.polygonView);
        // Posting defers ScanLoadRunnable to a later message on the UI thread instead of running
        // it during inflation, before the container has a size.
        cropContainer.post(new ScanLoadRunnable(this));
        rootView.findViewById(R.id.action_rotate_left).setOnClickListener(new FirstActionClickListener(this));
        rootView.findViewById(R.id.action_rotate_right).setOnClickListener(new SecondActionClickListener(this));
        return this.rootView;
    }

    /**
     * Converts the corners from view coordinates to bitmap pixels and asks ScanActivity to warp.
     * Images over 2048 on either side are first fitted within 2048x2048. For example, 4000x3000
     * becomes 2048x1536; with a 1024x768 imageView the scale is 2, so (100,50) maps to (200,100).
     * After an OutOfMemoryError it calls itself again on a copy fitted within 1024x1024, or
     * returns null if the image is already within 1024x1024.
     */
    private Bitmap applyPerspective(Bitmap roteateBitmap, Map<Integer, PointF> points) {
        if (roteateBitmap == null)
            return null;
        Bitmap finalBitmap = null;
        Bitmap resizedBitmap = null;
        try {
            // The limit is strict, so an image exactly 2048 wide is not resized.
            if (roteateBitmap.getWidth() > 2048 || roteateBitmap.getHeight() > 2048) {
                resizedBitmap = resizeBitmap(roteateBitmap, 2048, 2048);

                int width = resizedBitmap.getWidth();
                int height = resizedBitmap.getHeight();
            }
            int width = (resizedBitmap != null ? resizedBitmap : roteateBitmap).getWidth();
            int height = (resizedBitmap != null ? resizedBitmap : roteateBitmap).getHeight();


            float scaleX = (float) (resizedBitmap != null ? resizedBitmap : roteateBitmap).getWidth() / imageView.getWidth();
            float scaleY = (float) (resizedBitmap != null ? resizedBitmap : roteateBitmap).getHeight() / imageView.getHeight();
            Bitmap finalPrintBitmap1 = resizedBitmap != null ? resizedBitmap : roteateBitmap;
            // Keys 0 to 3 must all be present. The confirm listener starts this task only when the
            // map holds exactly four entries.
            float v1 = points.get(0).x * scaleX;
            float v2 = points.get(1).x * scaleX;
            float v3 = points.get(2).x * scaleX;
            float v4 = points.get(3).x * scaleX;
            float v5 = points.get(0).y * scaleY;
            float v6 = points.get(1).y * scaleY;
            float v7 = points.get(2).y * scaleY;
            float v8 = points.get(3).y * scaleY;
            // Corners are passed as interleaved x, y pairs in key order (0, 1, 2, 3), unlike
            // getPoints, which returns all x values before all y values.
            finalBitmap = ((ScanActivity) getActivity()).getScannedBitmap(finalPrintBitmap1, v1, v5, v2, v6, v3, v7, v4, v8);

            return finalBitmap;
        } catch (OutOfMemoryError e) {
            Bitmap source = resizedBitmap != null ? resizedBitmap : roteateBitmap;
            if (source.getWidth() <= 1024 && source.getHeight() <= 1024)
                return null;
            return applyPerspective(resizeBitmap(source, 1024, 1024), points);
        }
    }


    /**
     * Rotates by the given degrees. The output takes the rotated bounding box, so 90 degrees turns
     * 400x300 into 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap source, float rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Fits the image into the box while keeping its aspect ratio, using the longer side. For
     * example, 4000x3000 into 2048x2048 gives a ratio of 1.953125 and a height of 1536; 3000x4000
     * gives 1536x2048; a square gives exactly newWidth x newHeight. Every caller passes a square
     * box.
     */
    public final Bitmap resizeBitmap(Bitmap originalImage, int newWidth, int newHeight) {
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();

        int width = newWidth;
        int height = newHeight;
        if (originalWidth > originalHeight) {
            float ratio = (float) originalWidth / (float) newWidth;
            height = (int) (originalHeight / ratio);
        } else if (originalHeight > originalWidth) {
            float ratio = (float) originalHeight / (float) newHeight;
            width = (int) (originalWidth / ratio);
        }

        // Always ARGB_8888, whatever the source configuration.
        Bitmap background = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float originalWidth1 = (float) width;
        float originalHeight1 = (float) height;
        float scaleX = originalWidth1 / (float) originalImage.getWidth();
        float scaleY = originalHeight1 / (float) originalImage.getHeight();
        // The source is drawn at full size, centred on the target's centre, and the matrix scales
        // about that same centre. Its edges land exactly on the target's edges: for example, the
        // left edge maps to pivotX - width/2 = 0.
        float pivotX = originalWidth1 / (float) 2;
        float pivotY = originalHeight1 / (float) 2;

        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(background);
        canvas.setMatrix(matrix);
        // FILTER_BITMAP_FLAG makes the downscaled pixels filtered instead of nearest-neighbour.
        canvas.drawBitmap(originalImage, pivotX - originalImage.getWidth() / 2, pivotY - originalImage.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return background;
    }

    /**
     * Runs on the UI thread from onPostExecute. A null bitmap only closes the progress dialog and
     * leaves the screen open, so the user can confirm again.
     */
    static void saveAndFinish(ScanFragment scanFragment, Bitmap finalbitmap) {
        if (finalbitmap == null) {
            scanFragment.progressDialog.dismissAllowingStateLoss();
            return;
        }
        String imagePath = scanFragment.imagePath;
        Bitmap scaledBitmap = finalbitmap;
        OutputStream outputStream = null;
        Uri mSaveUri = Uri.fromFile(new File(imagePath));
        if (mSaveUri != null) {
            // Returns quietly when the fragment is no longer attached, because every later step
            // needs the activity.
            if (scanFragment.getActivity() == null)
                return;
            try {
                outputStream = scanFragment.getActivity().getContentResolver().openOutputStream(mSaveUri);
                // A null stream and a failed compress both become an IOException, so one catch
                // block handles every write failure by cancelling the activity.
                if (outputStream == null
                        || !scaledBitmap.compress(scanFragment.compressFormat, 100, outputStream)) {
                    throw new IOException("Image could not be written");
                }
            } catch (IOException e) {
                scaledBitmap.recycle();
                if (scanFragment.originalBitmap != null) {
                    scanFragment.originalBitmap.recycle();
                }
                scanFragment.originalBitmap = null;
                Runtime.getRuntime().gc();
                scanFragment.getActivity().setResult(Activity.RESULT_CANCELED);
                scanFragment.getActivity().finish();
                return;
            } finally {
                // Runs on both paths, including the early return inside the catch.
                Util.closeSilently(outputStream);
            }

            Bundle extras = new Bundle();
            // The intent's action is the file URI string. The caller receives the path under
            // "image-path" and the device orientation under "orientation_in_degrees".
            Intent intent = new Intent(mSaveUri.toString());
            intent.putExtras(extras);
            intent.putExtra("image-path", imagePath);
            intent.putExtra("orientation_in_degrees", Util.getOrientationInDegree(scanFragment.getActivity()));
            scanFragment.getActivity().setResult(Activity.RESULT_OK, intent);

            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws once the activity has saved its state, which can happen while the task is
            // still running.
            scanFragment.progressDialog.dismissAllowingStateLoss();
            scaledBitmap.recycle();
            if (scanFragment.originalBitmap != null) {
                scanFragment.originalBitmap.recycle();
            }
            scanFragment.originalBitmap = null;
            Runtime.getRuntime().gc();
            scanFragment.getActivity().finish();
        } else {
            scaledBitmap.recycle();
            scanFragment.originalBitmap.recycle();
            scanFragment.originalBitmap = null;
            Runtime.getRuntime().gc();
            scanFragment.getActivity().finish();
        }
    }

    private final class CancelClickListener implements View.OnClickListener {
        public final void onClick(View v) {
            if (ScanFragment.this.originalBitmap != null) {
                ScanFragment.this.originalBitmap.recycle();
            }
            ScanFragment.this.originalBitmap = null;
            Runtime.getRuntime().gc();
            // 0 is Activity.RESULT_CANCELED.
            ScanFragment.this.getActivity().setResult(0);
            ScanFragment.this.getActivity().finish();
        }

        private CancelClickListener() {
        }
    }

    private final class ConfirmClickListener implements View.OnClickListener {
        public final void onClick(View v) {
            Map pointsMap = ScanFragment.this.polygonView.getCornerPoints();
            boolean size = pointsMap.size() == 4;
            if (size) {
                new ScanFragment.ProcessImageTask(pointsMap).execute(new Void[0]);
            } else {
                ScanFragment fragment = ScanFragment.this;
                // Shown through the activity's fragment manager. The message comes from the
                // argument bundle that ErrorDialogFragment fills, so it survives re-creation.
                new ErrorDialogFragment(fragment.getString(R.string.select_corner_error))
                        .show(fragment.getActivity().getFragmentManager(), ErrorDialogFragment.class.toString());
            }
        }

        private ConfirmClickListener() {
        }
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
     * worker thread, so only the perspective warp runs off the UI thread.
     */
    private final class ProcessImageTask extends AsyncTask {
        private Map<Integer, PointF> points;

        public ProcessImageTask(Map points) {
            this.points = points;
        }

        protected final void onPreExecute() {
            super.onPreExecute();
            ScanFragment.this.showProgress(ScanFragment.this.getString(R.string.processing));
        }

        protected final Object doInBackground(Object[] params) {
            // A null originalBitmap, for example after cancel, makes applyPerspective return null.
            return ScanFragment.this.applyPerspective(ScanFragment.this.originalBitmap, this.points);
        }

        protected final void onPostExecute(Object finalbitmap) {
            Bitmap finalBitmap = (Bitmap) finalbitmap;
            super.onPostExecute(finalbitmap);
            ScanFragment.saveAndFinish(ScanFragment.this, finalBitmap);
        }
    }
}
