package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object;

//=====================================================================================================================
/**
 * The EventReceiver class.
 * The EventReceiver class represents an interface for any object which can
 * receive events from the event manager.
 */
public interface EventReceiver
{

  //-------------------------------------------------------------------------------------------------------------------
  // Member functions
  /**
   * 
   * @param ev - 
   * Used to pass off other forms of this event.
   * @return void
   * 
   */
  public void MutateEvent(GameEvent ev);
  /**
   * 
   * @param ev
   * 
   * @return void
   * 
   */
  public void HandleEvent(GameEvent ev);

}
//=====================================================================================================================
// end of EventReceiver.java
// classes
//   EventReceiver
//=====================================================================================================================
