package app.pool2;

import animation.AnimationFactory;
import animation.AnimationGroup;
import animation.ModifierQueue;
import animation.NoOpReporter;
import animation.Modifier;
import app.levels.LevelSliderPanel;
import app.evrerio.EvreRioTracker;
import app.seatview.SeatGroup;
import app.table.panel.TablePanel;
import javax.swing.JComponent;
import table.TableContext;
import tablemodel.ViewSeatIndex;
import seating.SeatId;

/**
 * Pool transition builder.
 */
public class TransitionFactory {

    /** Shared dependencies. */
    private final AnimationFactory animationFactory;
    
    /** Maps table seats to rotated seats. */
    private final EvreRioTracker styles;

    /** 
     * Create a new transition factory to build animations.
     * 
     * @param animationFactory  Shared dependencies.
     * @param styles  The seat rotation.
     */
    public TransitionFactory( AnimationFactory animationFactory, EvreRioTracker styles ) {
        this.animationFactory = animationFactory;
        this.styles = styles;
    }

    /**
     * Build a new entrance animation, to draw the table, and make it visible in the UI.
     */
    public AnimationGroup enterTransition( TableContext table, final SeatGroup view ) {
        // One predicate is shared by the first sweep and the tween, so both touch the same seats:
        // visible seats other than the current player's.
        final StatePredicate predicate = predicateFor( table );
        // The sweep sets each matching seat to alpha 0 and passes its index to SeatChangeListener,
        // so the tween fades in from hidden.
        AnimationGroup animations = new AnimationGroup(
                new StateSweepTask( this, 
                        new CompositeIndexConsumer(
                                new FloatIndexConsumer( 0.0f, view ),
                                new SeatChangeListener( view ) 
                        ),
                        predicate 
                )
        );
        
        // Alpha goes from 0 to 1 over 500 ms on the same matching seats.
        animations.addEntry( animationFactory.floatTweenFrom( 0, 1, 500 ),
                new MoveSlideListener( this, predicate, view ) );

        return animations;
    }

    /**
     * Build a new exit animation, to clear the table and make it invisible in the UI.
     */
    public AnimationGroup exitTransition( final SeatGroup view, TableContext table ) {
        AnimationGroup animations = new AnimationGroup();
        // Exit only skips the current player's seat and does not test visibility, so hidden seats
        // also get their alpha set.
        animations.addEntry( animationFactory.floatTweenFrom( 1, 0, 500 ),
                new MoveSlideListener( this, new NotCurrentStatePredicate( table ), view ) );
        return animations;
    }

    /**
     * Show the left side of the panel, then fade it out after a pause.
     * 
     * @param view  The panel to animate.
     */
    public Modifier fadeInSequence( LevelSliderPanel view ) {
        // The left side shows at 0.35 at once; after 300 ms it fades to 0 over 75 ms and is then
        // pinned at 0.
        AnimationGroup panelAnimations = new AnimationGroup( new ShowPanelTask( this, view ) );
        AnimationGroup animations = new AnimationGroup();
        animations.addEntry( animationFactory.floatTweenFrom( 0.35f, 0, 75 ), new AlphaListener( view ) );
        animations.setOnCancelled( new ResetPanelTask( this, view ) );
        return new ModifierQueue( panelAnimations, delayThen( 300, animations ) );
    }

    /**
     * Make the left side of the panel visible and fade its value from 0 to 0.35.
     * 
     * @param view  The panel to animate.
     */
    public AnimationGroup fadeIn( LevelSliderPanel view ) {
        // The side is made visible first, then the tween raises it from 0 to 0.35 over 250 ms,
        // then PartialFadeTask pins 0.35.
        AnimationGroup animations = new AnimationGroup( new EnablePanelTask( this, view ) );
        animations.addEntry( animationFactory.floatTweenFrom( 0, 0.35f, 250 ), new AlphaListener( view ) );
        animations.setOnCancelled( new PartialFadeTask( this, view ) );
        return animations;
    }
    
    /**
     * Reveal two components after a delay.
     * 
     * @param first  The first component to reveal.
     * @param second  The second component to reveal.
     */
    public AnimationGroup revealComponents( JComponent first, JComponent second ) {
        AnimationGroup animations = new AnimationGroup();
        // ComponentRevealListener only acts on values of 1000 or more, which matches this 1000 ms
        // delay.
        animations.addDelay( 1000, new ComponentRevealListener( this, first, second ) );
        return animations;
    }

    /**
     * Clear a seat after a delay.
     * 
     * @param view  The view to animate.
     * @param index  The seat index to clear.
     */
    public Modifier selectAfterDelay( SeatGroup view, int index ) {
        // Although the method is named select, the task clears the seat at this view index after
        // 4000 ms.
        return delayThen( 4000, new AnimationGroup( new SelectIndexTask( this, view, index ) ) );
    }

    /**
     * Show a table panel after a delay.
     */
    public Modifier runAfterDelay( TablePanel action ) {
        // The panel is shown after a 5000 ms pause.
        return delayThen( 5000, new AnimationGroup( new RunActionTask( this, action ) ) );
    }
    
    /**
     * Delay a modifier for a number of milliseconds.
     * 
     * @param milliseconds  The delay time.
     * @param modifiers  The modifier to run after the delay.
     * 
     * @return An animation.
     */
    public Modifier delayThen( long milliseconds, Modifier modifiers ) {
        ModifierQueue chain = new ModifierQueue();
        // The queue runs the pause first, so the modifier starts only after it ends.
        chain.add( delay( milliseconds ) );
        chain.add( modifiers );
        return chain;
    }
    
    /**
     * Build a Modifier to define a simple delay.
     * 
     * @param milliseconds  The number of milliseconds to pause for.
     * 
     * @return The required delay.
     */
    private AnimationGroup delay( long milliseconds ) {
        AnimationGroup pause = new AnimationGroup();
        // The reporter does nothing, so this tween only takes up time.
        pause.addEntry( animationFactory.pause( milliseconds ), new NoOpReporter() );
        return pause;
    }
    
    /**
     * Build a delayed exit animation that scales the matching seats down to 0.
     */
    public Modifier exitSequence( TableContext table, SeatGroup view ) {
        
        AnimationGroup animations = new AnimationGroup();
        // After a 375 ms pause, matching seats scale from 1 to 0 over 375 ms; the whole sequence
        // lasts 750 ms.
        animations.addEntry( animationFactory.floatTweenFrom( 1, 0, 375 ),
                new SlideOutListener( this, view, predicateFor( table ) ) );

        // After the tween, each matching seat is set to exactly 0, whatever value was last
        // reported.
        animations.setOnCancelled( new StateSweepTask( this, new FixedFloatConsumer( 0.0f, view ), predicateFor( table ) ) );

        return delayThen( 375, animations );
    }
    
    /**
     * Compose the exit panel sequence, i.e. the fade to 0 for the right rail.
     * 
     * @param view  The rail to cover.
     * 
     * @return An animation sequence.
     */
    public Modifier fadeOutSequence( LevelSliderPanel view ) {

        // The right side is reset to 0 and shown at once; after 375 ms its value goes from 1 to 0
        // over 375 ms.
        AnimationGroup panelAnimation = new AnimationGroup( new HidePanelTask( this, view ) );
        AnimationGroup animations = new AnimationGroup();
        animations.addEntry( animationFactory.floatTweenFrom( 1, 0, 375 ), new OpacityListener( view ) );
        animations.setOnCancelled( new ZeroAlphaTask( this, view ) );
        return new ModifierQueue( panelAnimation, delayThen( 375, animations ) );
    }

    /**
     * Build a model state predicate.
     */
    private StatePredicate predicateFor( TableContext table ) {
        // The current-player test comes first, so for that seat the visibility test never runs.
        return new AllOfFilter( new StatePredicate[] { 
                new NotCurrentStatePredicate( table ),
                new VisibleStatePredicate( table ) 
            } );
    }

    /**
     * Convert a table model seat id to a view seat id.
     */
    ViewSeatIndex toViewIndex( SeatId id ) {
        // NONE is never passed to the rotation; every other seat is mapped through it, so a view
        // index can differ from the table seat number.
        if ( id == SeatId.NONE ) {
            return new ViewSeatIndex( id.getNumber() );
        }
        return new ViewSeatIndex( styles.rotateSeat( id ).getNumber() );
    }
    
}
