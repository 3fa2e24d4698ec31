/*
 * Keeps one shared, time-ordered queue of game events and delivers them to their receivers when
 * the game clock reaches their delivery time. Construct makes an empty event of the class that
 * matches an EventType; Send and SendDelayed let the event mutate itself, stamp it with a time and
 * a sequence number, and insert it into the queue; Tick then pops every event that is due, in
 * queue order. All state is static and every touch of the queue or the UpdateQuestUI flag happens
 * under lockObject, so events can be posted from other threads while the game loop ticks. At most
 * one UpdateQuestUI event is pending at a time.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

import com.PelvoDor.PuzzleQuest2Android.Game.Events.AbsorbedDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.AddStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ApplyAccumulateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleCleanupEnd;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleCleanupStart;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleEndNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleFinished;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleStartNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BattleStats;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.BoardSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.Cascade;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.CheckForMatches;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ClientSnapshot;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ContinueStartNextTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.DamageManaIgnored;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.EndSpecialEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.EndTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ExplodeGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GameOver;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GiveBattleExperience;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.GivePower;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.HintArrow;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateDamageNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ImmediateRestoreNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemActivationRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemInfo;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ItemRumble;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ManaDrain;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ManaDrainNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MatchesNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MissMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.MoveTimeout;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.PingGem;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.PingStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ProcessStartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.ReanimationNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RemoveStatusEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreHealth;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.RestoreMana;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SkullMatchNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellCooldownNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellInvalidNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellNotifyEffect;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SpellResistedNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartGemFalling;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartNextTurnAfterMissingMove;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StartTurn;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.StatusEffectIgnored;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapBack;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapNotify;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRejected;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.SwapRequest;
import com.PelvoDor.PuzzleQuest2Android.Game.Events.UpdateQuestUI;
import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.AnimationFinishedEvent;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorAction;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorEntered;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.CursorExited;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Events.MovementFinishedEvent;

import java.util.ArrayList;
import java.util.Collections;

public class EventManager 
{
    public enum EventType
    {
        AbsorbedDamageNotify,
        AccumulateDamageNotify,
        AddStatusEffect,
        AnimationFinished,
        ApplyAccumulateDamageNotify,
        BattleCleanupEnd,
        BattleCleanupStart,
        BattleEndNotify,
        BattleFinished,
        BattleStartNotify,
        BattleStats,
        BoardSnapshot,
        Cascade,
        ChangeStealthBonus,
        CheckForMatches,
        ClientInfo,
        ClientSnapshot,
        ContinueStartNextTurn,
        CursorAction,
        CursorEntered,
        CursorExited,
        DamageHealth,
        DamageMana,
        DamageManaIgnored,
        EndSpecialEffect,
        EndTurn,
        EnterStealth,
        ExplodeGem,
        GameInfo,
        GameOver,
        GiveBattleExperience,
        GivePower,
        HintArrow,
        HostCreatedObjectEvent,
        HostDestroyedObjectEvent,
        ImmediateDamageNotify,
        ImmediateRestoreNotify,
        ItemActivationNotify,
        ItemActivationNotifyEffect,
        ItemActivationRejected,
        ItemActivationRequest,
        ItemInfo,
        ItemRumble,
        ManaDrain,
        ManaDrainNotify,
        MatchesNotify,
        MatchNotify,
        MissMove,
        MovementFinished,
        MoveTimeout,
        PingGem,
        PingStatusEffect,
        ProcessStartMove,
        ReanimationNotify,
        RemoveStatusEffect,
        RestoreHealth,
        RestoreMana,
        SkullMatchNotify,
        SpellCooldownNotify,
        SpellInvalidNotify,
        SpellNotify,
        SpellNotifyEffect,
        SpellRejected,
        SpellRequest,
        SpellResistedNotify,
        StartGemFalling,
        StartMove,
        StartNextTurnAfterMissingMove,
        StartTurn,
        StatusEffectIgnored,
        SwapBack,
        SwapNotify,
        SwapRejected,
        SwapRequest,
        UpdateQuestUI
    };
    /**
     * Pending events, kept sorted after every insert so that index 0 is the next event to deliver;
     * Tick depends on this and stops at the first event that is not yet due.
     */
    private static ArrayList<QueuedEvent> m_queue = new ArrayList<QueuedEvent>();
    /**
     * Single monitor that guards m_queue, m_curMsgId and updateQuestUIAdded; Java monitors are
     * reentrant, so a handler running inside Tick can call Send on the same thread without
     * deadlocking.
     */
    private static Object lockObject = new Object();
    /**
     * Sequence number given to each queued event; it starts at 0 and goes up by one on every
     * successful send, so no two queued events share a number.
     */
    private static long m_curMsgId;
    /**
     * True from the moment an UpdateQuestUI event is queued until Tick removes it or ClearPending
     * empties the queue; while it is true, further UpdateQuestUI sends are dropped.
     */
    private static boolean updateQuestUIAdded = false;
    public static long lastTime = 0;
    
    /**
     * Everything in this class is static, so an instance carries no state of its own.
     */
    public EventManager()
    {
    	
    }
    
    /**
     * Drops every pending event without calling OnReceive or any handler on them.
     */
    public static void ClearPending()
    {
    	synchronized( lockObject )
    	{
	        m_queue.clear();
	        // a cleared UpdateQuestUI will never be delivered, so allow a new one
	        updateQuestUIAdded = false;
    	}
    }
    
    /**
     * Maps an EventType to a new event of the matching class, with default field values that the
     * caller fills in before sending. ChangeStealthBonus, EnterStealth, HostCreatedObjectEvent and
     * HostDestroyedObjectEvent have no case, so for them the default branch leaves the result null
     * and the caller must check it.
     */
    public static GameEvent Construct( EventType t )
    {
        GameEvent pEvent = null;
        switch (t)
        {
        case AbsorbedDamageNotify:          pEvent = new AbsorbedDamageNotify(); 		break;
        case AccumulateDamageNotify:        pEvent = new AccumulateDamageNotify(); 		break;
        case AddStatusEffect:               pEvent = new AddStatusEffect(); 			break;
        case ApplyAccumulateDamageNotify:   pEvent = new ApplyAccumulateDamageNotify(); break;
        case BattleCleanupEnd:              pEvent = new BattleCleanupEnd(); 			break;
        case BattleCleanupStart:            pEvent = new BattleCleanupStart(); 			break;
        case BattleEndNotify:               pEvent = new BattleEndNotify(); 			break;
        case BattleFinished:                pEvent = new BattleFinished(); 				break;
        case BattleStartNotify:             pEvent = new BattleStartNotify(); 			break;
        case BattleStats:                   pEvent = new BattleStats(); 				break;
        case BoardSnapshot:                 pEvent = new BoardSnapshot(); 				break;
        case Cascade:                       pEvent = new Cascade(); 					break;
        case CheckForMatches:               pEvent = new CheckForMatches(); 			break;
        case ClientInfo:                    pEvent = new ClientInfo(); 					break;
        case ClientSnapshot:                pEvent = new ClientSnapshot(); 				break;
        case ContinueStartNextTurn:         pEvent = new ContinueStartNextTurn(); 		break;
        case CursorAction:                  pEvent = new CursorAction(); 				break;
        case CursorEntered:                 pEvent = new CursorEntered(); 				break;
        case CursorExited:                  pEvent = new CursorExited(); 				break;
        case DamageHealth:                  pEvent = new DamageHealth(); 				break;
        case DamageMana:                    pEvent = new DamageMana(); 					break;
        case DamageManaIgnored:             pEvent = new DamageManaIgnored(); 			break;
        case EndSpecialEffect:              pEvent = new EndSpecialEffect(); 			break;
        case EndTurn:                       pEvent = new EndTurn(); 					break;
        case ExplodeGem:                    pEvent = new ExplodeGem(); 					break;
        case GameInfo:                      pEvent = new GameInfo(); 					break;
        case GameOver:                      pEvent = new GameOver(); 					break;
        case GiveBattleExperience:          pEvent = new GiveBattleExperience(); 		break;
        case GivePower:                     pEvent = new GivePower(); 					break;
        case HintArrow:                     pEvent = new HintArrow(); 					break;
        case ImmediateDamageNotify:         pEvent = new ImmediateDamageNotify(); 		break;
        case ImmediateRestoreNotify:        pEvent = new ImmediateRestoreNotify(); 		break;
        case ItemActivationNotify:          pEvent = new ItemActivationNotify(); 		break;
        case ItemActivationNotifyEffect:    pEvent = new ItemActivationNotifyEffect(); 	break;
        case ItemActivationRejected:        pEvent = new ItemActivationRejected(); 		break;
        case ItemActivationRequest:         pEvent = new ItemActivationRequest(); 		break; 
        case ItemInfo:                      pEvent = new ItemInfo(); 					break;
        case ItemRumble:                    pEvent = new ItemRumble(); 					break;
        case ManaDrain:                     pEvent = new ManaDrain(); 					break;
        case ManaDrainNotify:               pEvent = new ManaDrainNotify(); 			break;
        case MatchesNotify:                 pEvent = new MatchesNotify(); 				break;
        case MatchNotify:                   pEvent = new MatchNotify(); 				break;
        case MissMove:                      pEvent = new MissMove(); 					break;
        // The MovementFinished and AnimationFinished types map to the MovementFinishedEvent and
        // AnimationFinishedEvent classes in the Sage_Game.Events package, not to classes of the
        // same name in Game.Events.
        case MovementFinished:              pEvent = new MovementFinishedEvent(); 		break;
        case MoveTimeout:                   pEvent = new MoveTimeout(); 				break;
        case PingGem:                       pEvent = new PingGem(); 					break;
        case PingStatusEffect:              pEvent = new PingStatusEffect(); 			break;
        case ProcessStartMove:              pEvent = new ProcessStartMove(); 			break;
        case ReanimationNotify:             pEvent = new ReanimationNotify(); 			break;
        case RemoveStatusEffect:            pEvent = new RemoveStatusEffect(); 			break;
        case RestoreHealth:                 pEvent = new RestoreHealth(); 				break;
        case RestoreMana:                   pEvent = new RestoreMana(); 				break;
        case SkullMatchNotify:              pEvent = new SkullMatchNotify(); 			break;
        case SpellCooldownNotify:           pEvent = new SpellCooldownNotify(); 		break;
        case SpellInvalidNotify:            pEvent = new SpellInvalidNotify(); 			break;
        case SpellNotify:                   pEvent = new SpellNotify(); 				break;
        case SpellNotifyEffect:             pEvent = new SpellNotifyEffect(); 			break;
        case SpellRejected:                 pEvent = new SpellRejected(); 				break;
        case SpellRequest:                  pEvent = new SpellRequest(); 				break;
        case SpellResistedNotify:           pEvent = new SpellResistedNotify(); 		break;
        case StartGemFalling:               pEvent = new StartGemFalling(); 			break;
        case StartMove:                     pEvent = new StartMove(); 					break;
        case StartNextTurnAfterMissingMove: pEvent = new StartNextTurnAfterMissingMove(); 	break;
        case StartTurn:                     pEvent = new StartTurn(); 					break;
        case StatusEffectIgnored:           pEvent = new StatusEffectIgnored(); 		break;
        case SwapBack:                      pEvent = new SwapBack(); 					break;
        case SwapNotify:                    pEvent = new SwapNotify(); 					break;
        case SwapRejected:                  pEvent = new SwapRejected(); 				break;
        case SwapRequest:                   pEvent = new SwapRequest(); 				break;
        case UpdateQuestUI:                 pEvent = new UpdateQuestUI(); 				break;
    	case AnimationFinished:				pEvent = new AnimationFinishedEvent(); 		break;
        default:
        	break;
        }
        return pEvent;
    }

    /**
     * Send the event without a receiver.
     * @param event
     */
    public static void Send( GameEvent event )
    {
        // Uses the current game time as the delivery time, so the event goes out on the next Tick
        // whose time is at least that value; with no receiver, only the event's own OnReceive
        // runs.
        EventManager.SendDelayed( event, null, PQ2.xGetGameTime() );
    }

    /**
     * Send the event only to the specified receiver.
     * @param event
     * @param pReceiver
     */
    public static void Send( GameEvent event, EventReceiver pReceiver )
    {
        // Same timing as the receiver-less Send; only pReceiver's HandleEvent sees the event.
        EventManager.SendDelayed( event, pReceiver, PQ2.xGetGameTime() );
    }

    /**
     * As Send with receiver, but delays to specified time.
     * 
     * @param event
     * @param pReceiver
     * @param time
     */
    public static void SendDelayed( GameEvent event, EventReceiver pReceiver, long time )
    {
    	// Filters out UpdateQuestUI before any mutation or queueing, so a dropped duplicate never
    	// has PostMutate or OnSend called on it.
    	if( ( event.GetName() == EventType.UpdateQuestUI ) )
    	{
    		// The check and the set of the flag happen under one lock, so two threads sending
    		// UpdateQuestUI at the same moment cannot both get through.
    		synchronized( lockObject )
    		{
	    		// if we have not yet handled the previous one, ignore this one.
	    		if( updateQuestUIAdded )
	    			return;
	    		// toggle the existence of the UpdateQuestUI event on and off
	    		updateQuestUIAdded = !updateQuestUIAdded;
    		}
    	}
    	
    	// OnSend in GameEvent calls PostMutate again, so a subclass's do_PostMutate runs twice for
    	// each send and must give the same result when repeated; do_OnSend runs after both calls.
    	event.PostMutate();
        event.OnSend();
        // Mutation happens outside the lock; only the insert and sort are guarded, and the event
        // must not be changed by the caller after this point because it is shared with the queue.
        synchronized( lockObject )
        {
            // The sequence number is read and incremented inside the lock, so concurrent senders
            // never get the same value.
            m_queue.add( new QueuedEvent( time, m_curMsgId++, event, pReceiver ) );
	        // Re-sorts the whole list on each send using QueuedEvent's ordering, which keeps the
	        // earliest due event at the head; for example, after sends at times 1200, 900 and
	        // 1000, the queue reads 900, 1000, 1200.
	        Collections.sort( m_queue );
        }
    }

    /**
     * Deliver all queued events due at or before the specified time.
     * 
     * @param time
     */
    public static void Tick( long time )
    {
        // The lock is held for the whole delivery loop, including every handler call, so sends
        // from other threads wait until this Tick finishes.
        synchronized( lockObject )
        {
	        // The head is read again on every pass, so an event a handler sends during this loop
	        // is delivered in this same Tick if its time is not later than the given time.
	        while ( m_queue.size() > 0 )
	        {
	            QueuedEvent pEvent = m_queue.get(0);
	            // Example: with queued times 900, 1000 and 1200, Tick(1000) delivers the first two
	            // and stops here at 1200, which stays queued for a later Tick.
	            if ( pEvent.m_deliveryTime > time )
	            {
	                // Because the queue is sorted, nothing after the first future event can be
	                // due, so the loop ends without scanning the rest.
	                break;
	            }
	            // detach from queue
	            m_queue.remove( 0 );
	            // to receiver
	            GameEvent e = pEvent.m_event;
	            // Removal happens before any callback, so a handler that calls ClearPending or
	            // sends new events cannot cause the current event to be delivered twice.
	            EventReceiver rTo = pEvent.m_receiver;
	            // Clears the flag before the handler runs, so a handler can queue a fresh
	            // UpdateQuestUI while the current one is being handled.
	            if( e.GetName() == EventType.UpdateQuestUI )
	            	updateQuestUIAdded = false;
	            // The event's own receive hook runs for every delivered event, including those
	            // sent with no receiver.
	            e.OnReceive();
	            // Events with no receiver end here after OnReceive; nothing else is notified.
	            if (rTo != null)
	            	rTo.HandleEvent(e);
	        }
        }
    }
}
