package apps.driefcasefordoctors.com.agora.agoralistener;

/**
 * Has no members, so it adds no behaviour of its own.
 */
public class EngineEventListener {
}
