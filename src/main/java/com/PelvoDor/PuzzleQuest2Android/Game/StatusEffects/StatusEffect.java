/*
 * Forms the base of every battle status effect. Subclasses set id and icon in their constructors
 * and take their parameters through Apply in their own order and types. They override hooks for
 * turn start, turn end, death and matches, or override the mutation functions.
 * MutateValueWithStatusEffects folds a value through a list of effects, feeding each effect's
 * result to the next. The base methods pass values through unchanged and return NO_EFFECT. The
 * fields target, enemy, source and host are not set here, but subclasses read them in their hooks.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.StatusEffects;

import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundConstants;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundGameLogic;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.BattleGroundPlayer;
import com.PelvoDor.PuzzleQuest2Android.Game.BattleGrounds.HeroState;
import com.PelvoDor.PuzzleQuest2Android.Game.GemType;
import com.PelvoDor.PuzzleQuest2Android.Game.Grids.Match;
import com.PelvoDor.PuzzleQuest2Android.Game.Items.EquippableItem;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public abstract class StatusEffect
{
	/**
	 * Each constant selects one mutation function in MutateValueWithStatusEffects.
	 */
	public enum StatusEffectMutator
	{
		UseSpells,
		UseItems,		
		ReflectedDamage,
		AbsorbedDamage,
		AttackRating,
		BlockingEffectiveness,
		DefenseRating,
		DamageBonus
	}
	
	/**
	 * turns and turnsLeft both start at this maximum int.
	 */
	public static final int FOREVER = Integer.MAX_VALUE;
    
	public int turns = FOREVER;
	public int turnsLeft = FOREVER;
	
	public String name;
	public String prettyName;
	
	/**
	 * This is the sort key for the mutation chain; lower values run first.
	 */
	public int unique;
	public boolean trait;
	public boolean visible;
	public int index;
	
	protected float ratio;
	protected int amount;
	
	public HeroState target;
	public HeroState enemy;
	
	//The game object which is the source of this effect
	public GameObject source;
	
	//The effect that is the reason for the creation of this status effect (if any)
	public String reason;
	
	public BattleGroundGameLogic host;
	
	protected String[] immunities;
    protected String id;    
    protected String icon;
    protected String text;
    protected String big_icon;
    
    /**
     * origValue must be a Boolean for UseSpells and UseItems and an Integer for the other
     * mutators. ReflectedDamage, AbsorbedDamage and DamageBonus also need params[0]. An empty list
     * returns origValue. Attack 10 through ModifyAttack(50,0) with unique 1 and then
     * ModifyAttack(0,2) with unique 2 gives 15 and then 17.
     */
    @SuppressWarnings("unchecked")
	public static Object MutateValueWithStatusEffects(StatusEffectMutator mutator, ArrayList<StatusEffect> effects, Object origValue, Object... params)
	{
    	//Sort a copy so the given list stays untouched
    	ArrayList<StatusEffect> iterable = new ArrayList<StatusEffect>();
		for(StatusEffect s : effects)
			iterable.add(s);
		
		//Sort by unique ID
		Collections.sort(iterable, new Comparator<StatusEffect>() {
	        public int compare(StatusEffect o1, StatusEffect o2) 
	        {
	        	return o1.unique - o2.unique;	            	
	        }
	    });
		
		// Each case feeds every effect the result of the previous one, so order matters: a
		// ModifyBlockingEffectiveness replaces earlier values but later effects still adjust its
		// result.
		switch(mutator)
		{
		case UseSpells:
			for(StatusEffect s : iterable)
				origValue = s.CanUseSpells((Boolean)origValue);
			break;
			
		case UseItems:
			for(StatusEffect s : iterable)
				origValue = s.CanUseItems((Boolean)origValue);
			break;
			
		case ReflectedDamage:
			for(StatusEffect s : iterable)
				origValue = s.GetReflectedDamage((Integer)origValue, (Integer)params[0]);
			break;
			
		case AbsorbedDamage:
			for(StatusEffect s : iterable)
				origValue = s.GetAbsorbedDamage((Integer)origValue, (Integer)params[0]);
			break;
			
		case AttackRating:
			for(StatusEffect s : iterable)
				origValue = s.GetAttackRating((Integer)origValue);
			break;
			
		case BlockingEffectiveness:
			for(StatusEffect s : iterable)
				origValue = s.GetBlockingEffectiveness((Integer)origValue);
			break;
			
		case DefenseRating:
			for(StatusEffect s : iterable)
				origValue = s.GetDefenseRating((Integer)origValue);
			break;
			
		case DamageBonus:
			for(StatusEffect s : iterable)
				origValue = s.GetDamageBonus((Integer)origValue, (Integer)params[0]);
			break;	
		}			
		
		return origValue;	
	}
	
    /**
     * Casts in overrides throw ClassCastException when an argument has the wrong type.
     */
    public abstract void Apply(Object... args);

    public String Icon()
    {
        return icon;
    }

    public String BigIcon()
    {
        return big_icon;
    }

    public String ID()
    {
        return id;
    }

    /**
     * The default hooks report NO_EFFECT, so a subclass needs to override only the events it
     * reacts to.
     */
    public EffectResult HandleStartTurn(BattleGroundPlayer opponent)
    {
        return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }

    public EffectResult HandleEndTurn()
    {
        return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }

    public EffectResult HandleDeath()
    {
        return new EffectResult(BattleGroundConstants.NO_EFFECT);
    }

    public void OnAdd()
    {
    }

    public void OnRemove()
    {
    }
    
	public void HandleItemActivation(EquippableItem item)
	{		
	}

	public void HandleMyItemActivation(EquippableItem item)
	{
	}

	public void NotifyManaPoolIsDepleted(GemType pool)
	{
	}
	
	/**
	 * MutateMatch lets an effect change its holder's match score before the score is used, as
	 * ManaMutate does.
	 */
	public void MutateMatch(Match match)
    {
    }
	
	public void MutateOpponentMatch(Match match)
    {    	
    }
	
	public void HandleBlock(int amount)
	{
	}
	
	public void OnDamageApplied()
	{
	}
	
	public void OnWeaponUsed(EquippableItem weapon, int baseDamage)
	{
	}
	
	/**
	 * By default an effect is beneficial; the modifier subclasses return false when both modifiers
	 * are zero or negative.
	 */
	public boolean IsBeneficial()
	{
		return true;
	}
	
	//NameOverride is used to override the name of the status effect
	public String NameOverride()
	{
		return name;
	}

    //Mutation Functions
    protected int GetDamageBonus(int modify, int defend)
    {
        return modify;
    }
    
    protected int GetAbsorbedDamage(int modify, int defend)
    {
    	return modify;
    }
    
    protected int GetReflectedDamage(int modify, int damage)
    {
        return modify;
    }
    
    protected int GetAttackRating(int modify)
    {
    	return modify;
    }
    
    protected int GetDefenseRating(int modify)
    {
    	return modify;
    }
    
    protected int GetBlockingEffectiveness(int modify)
    {
    	return modify;
    }
    
    /**
     * With only pass-through effects and NoItems or NoSpells in the list, a single blocking effect
     * makes the final result false.
     */
    protected boolean CanUseItems(boolean defaultCanUse)
    {
    	return defaultCanUse;
    }
    
    protected boolean CanUseSpells(boolean defaultCanUse)
    {
    	return defaultCanUse;
    }

    /**
     * Returns the array itself rather than a copy; the base class never assigns it.
     */
    public String[] Immunities()
    {
    	return immunities;
    }
}
