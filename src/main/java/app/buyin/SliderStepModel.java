/*
 * Builds the amounts a buy-in slider can stop at, from the range's minimum through step multiples
 * to its maximum, and maps any amount to a slider index.
 */
package app.buyin;

import app.reserve.ReserveMoneyOptions;
import credits.Credits;
import app.util.Preconditions;
import java.util.ArrayList;

public class SliderStepModel implements IndexedItems {
    private final ArrayList steps;
    private final ReserveMoneyOptions range;
    private final Credits stepAmount;

    public SliderStepModel(ReserveMoneyOptions range, Credits stepAmount) {
        // Throws when the step is not a multiple of the range's smallest interval.
        Preconditions.checkArgument(stepAmount.isDivisibleBy(range.getMinInterval()), "You cannot have a slider step value that is not divisible by the smallest chip!");
        this.range = range;
        this.stepAmount = stepAmount;
        steps = buildSteps();
    }

    private ArrayList buildSteps() {
        ArrayList steps = new ArrayList();

        if (range.getMinBuyIn().getAmount() == range.getMaxBuyIn().getAmount()) {
            steps.add(range.getMaxBuyIn());
            return steps;
        }

        steps.add(range.getMinBuyIn());
        // The second entry is the next step multiple above the minimum: min 30 with step 20 gives
        // 40, but min 40 gives 60, since an exact multiple still moves up one step; the result is
        // capped at the maximum.
        Credits firstStep = roundUpToStep(range.getMinBuyIn(), range.getMaxBuyIn(), stepAmount);
        steps.add(firstStep);
        if (firstStep.equals(range.getMaxBuyIn())) return steps;

        Credits step = firstStep.add(stepAmount);
        // Stops at 60 entries, so with the maximum appended the list holds at most 61. Min 30, max
        // 100, step 20 gives 30, 40, 60, 80, 100.
        while (step.isLessThan(range.getMaxBuyIn()) && steps.size() < 60) {
            steps.add(step);
            step = step.add(stepAmount);
        }
        steps.add(range.getMaxBuyIn());
        return steps;
    }

    private Credits roundUpToStep(Credits amount, Credits maxBuyIn, Credits stepSize) {
        long extra = amount.getAmount() % stepSize.getAmount();
        Credits value = new Credits(amount.getAmount() + stepSize.getAmount() - extra, amount.getType());
        return value.getAmount() > maxBuyIn.getAmount() ? maxBuyIn:value;
    }

    private Credits findNearestStep(Credits amount) {
        Credits max = range.getMaxBuyIn();
        if (amount.getAmount() >= max.getAmount()) {
            return (Credits)steps.get(steps.size() - 1);
        }
        Credits prevStep = null;
        for (Object step : steps) {
            Credits stepValue = (Credits) step;
            if (prevStep == null) {
                prevStep = stepValue;
            } else {
                if (stepValue.getAmount() >= amount.getAmount()) {
                    // Equal distances favor the higher step: in that list 50 maps to 60, while 45
                    // maps to 40.
                    if (amount.getAmount() - prevStep.getAmount() < stepValue.getAmount() - amount.getAmount()) {
                        return prevStep;
                    } else {
                        return stepValue;
                    }
                }
                prevStep = stepValue;
            }
        }
        return prevStep;
    }

    @Override
    public Credits getItem(int index) {
        return (Credits)steps.get(index);
    }

    @Override
    public int indexOf(Credits value) {
        int index = steps.indexOf(findNearestStep(value));
        int maxIndex = steps.size() - 1;
        // Keeps the slider off an end unless the amount is exactly that end: 32 is nearest 30 but
        // gets index 1, and 99 is nearest 100 but gets index 3.
        if (index == 0 && value.isGreaterThan(range.getMinBuyIn())) {
            return Math.min(maxIndex, 1);
        } else if (index == maxIndex && value.isLessThan(range.getMaxBuyIn())) {
            return Math.max(0, maxIndex - 1);
        }
        return index;
    }

    @Override
    public int size() {
        return steps.size();
    }
}
