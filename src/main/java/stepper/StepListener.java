/*
 * Receiver of the single steps that StepAction dispatches by action command.
 */
package stepper;

public interface StepListener {
    void increase();
    void decrease();
}
