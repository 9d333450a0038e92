package listeners;

/**
 * Screen that the diet-form question searches and lists fill; the callbacks cast it to AddMelreRoQuestion.
 */
public interface BindingInitializer {
}
