package permissions;

/**
 * The create/edit assistant screen as its presenter holds it (the presenter casts it to
 * CreateEditAssistantActivity).
 */
public interface AssistantView {
}
