/*
 * Callback for six step actions with no arguments: previous, next, finish, reset, save, load.
 */
package app.callbacks2;

public interface StepListener {

    void onPrevious();

    void onNext();

    void onFinish();

    void onReset();

    void onSave();

    void onLoad();
}
