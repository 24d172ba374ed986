/*
 * Stand-in for TalkingData's account record: each setter is recorded with the account's id.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS, REGISTERED
	}

	public enum Gender {
		MALE, FEMALE
	}

	private final String accountId;

	private TDGAAccount(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("setAccount " + accountId);
		return new TDGAAccount(accountId);
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.record("account " + accountId + " type " + type);
	}

	public void setAccountName(String name) {
		TalkingDataGA.record("account " + accountId + " name " + name);
	}

	public void setLevel(int level) {
		TalkingDataGA.record("account " + accountId + " level " + level);
	}

	public void setGender(Gender gender) {
		TalkingDataGA.record("account " + accountId + " gender " + gender);
	}

	public void setAge(int age) {
		TalkingDataGA.record("account " + accountId + " age " + age);
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.record("account " + accountId + " server " + gameServer);
	}
}
