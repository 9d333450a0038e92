package callbacks;

/**
 * The source chosen in the photo option dialog.
 */
public interface PhotoOptionListener {
    void chooseFromCamera();

    void chooseFromGallery();

    void pickVideo();
}
