/*
 * Holds the five base stat values, read or written either through per-stat pairs (a no-argument
 * getter and a one-argument setter sharing the stat's name) or by BaseStat through get.
 */
package com.PelvoDor.PuzzleQuest2Android.Game.Hero;

public class StatSet {
public int Agility;
public int Intelligence;
public int Morale;
public int Stamina;
public int Strength;

public StatSet(int A,int I,int M,int S,int St)
{
	Agility=A;
	Intelligence=I;
	Morale=M;
	Stamina=S;
	Strength=St;
}

public int Agility()
{
	return Agility;
}
public void Agility(int a)
{
	Agility=a;
}
public int Intelligence()
{
	return Intelligence;
}
public void Intelligence(int a)
{
	Intelligence=a;
}

public int Morale()
{
	return Morale;
}
public void Morale(int a)
{
	Morale=a;
}

public int Stamina()
{
	return Stamina;
}
public void Stamina(int a)
{
	Stamina=a;
}

public int Strength()
{
	return Strength;
}
public void Strength(int a)
{
	Strength=a;
}

/**
 * Maps each BaseStat case onto its matching field; a constant without a case yields 0, and a null
 * s throws from the switch.
 */
public int get(BaseStat s)
{
	int a = 0;
	switch (s)
	{
	case Agility:
		a=Agility;
		break;
	case Intelligence:
		a=Intelligence;
		break;
	case Morale:
		a=Morale;
		break;
	case Stamina:
		a=Stamina;
		break;
	case Strength:
		a=Strength;
		break;
	}
	return a;
}
}
