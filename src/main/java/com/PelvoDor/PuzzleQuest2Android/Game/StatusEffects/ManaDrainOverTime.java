/*
 * Drains mana from the target at each turn start. Apply stores a flat amount, a percent and a
 * pool. HandleStartTurn calls Damagemana once for each of the five colours when the pool is
 * GemType.All, or once for a single pool; only the single-pool case removes the effect when the
 * pool runs dry.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;

public class ManaDrainOverTime extends StatusEffect
{
	protected GemType pool;
	protected int amount = 0;
	protected float damageRatio = 0.0f;
	
	public ManaDrainOverTime()
	{
		id = "MANADRAINOVERTIME";
		icon = "img_status_manadamageovertime";			
	}
	
    public void Apply(Object... args)
    {
		amount = (Integer)args[0];
		damageRatio = (Float)args[1];
		pool = (GemType)args[2];
    }
    
    /**
     * Damage is the flat amount plus the floored percent of the pool's original value; amount 2,
     * ratio 25 and original 10 give 2 + floor(2.5) = 4. That damage is passed to target.DamageMana
     * and returned.
     */
    public int Damagemana(GemType p)
    {
    	float percentDamage = damageRatio / 100.0f;
		float mana = target.GetManaAmount(p).original;
    	int damage = (int)(amount + (float)Math.floor(mana * percentDamage));
    	target.DamageMana(source, p, damage);     	
    	
    	return damage;
    }
	
    public EffectResult HandleStartTurn( BattleGroundPlayer opponent )
    {    	
    	if (pool == GemType.All) {
    		Damagemana(GemType.Red);
    		Damagemana(GemType.Green);
    		Damagemana(GemType.Blue);
    		Damagemana(GemType.Yellow);
    		Damagemana(GemType.Black);
    	}
    	else
    	{
        	// The left operand reads current before Damagemana runs, so this is the pre-drain
        	// value minus the damage.
        	int nextTurnMana = target.GetManaAmount(pool).current - Damagemana(pool);
        	
        	//Remove this status effect from the players effect list if we have 0 mana in it
        	if(nextTurnMana <= 0)
        	{
        		target.RemoveStatusEffect(this);
        	}
    	}
    	
    	return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }
    
    protected BattleGroundPlayer Source()
    {
    	return (BattleGroundPlayer)source;
    }
}
