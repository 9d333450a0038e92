package contract;

/**
 * The view RecyclerAppointmentActivity implements; its presenter holds it as an AppointmentViewContract.
 */
public interface RecyclerAppointmentView extends AppointmentViewContract {
}
