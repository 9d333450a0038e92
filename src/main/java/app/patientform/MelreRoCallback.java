package app.patientform;

/**
 * What the melrero adapters hold their screen as; they call MelreRoFragment's methods through a cast.
 */
public interface MelreRoCallback {
}
