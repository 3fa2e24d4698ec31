// Stand-in for the console store service's leaderboard data: a type the response callbacks name; never created.
package com.priberio.gamestick.databaseinterfaceservice;

public class LeaderboardData
{
}
