/*
 * Stand-in for TalkingData's account record: each setter is recorded with the account's id.
 */
package com.tendcloud.tenddata;

/**
 * setAccount builds a new object on every call, even for the same id, and its setters keep no
 * state and only log.
 */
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

	private void record(String change) {
		TalkingDataGA.record("account " + accountId + " " + change);
	}

	public void setAccountType(AccountType type) {
		record("type " + type);
	}

	public void setAccountName(String name) {
		record("name " + name);
	}

	public void setLevel(int level) {
		record("level " + level);
	}

	public void setGender(Gender gender) {
		record("gender " + gender);
	}

	public void setAge(int age) {
		record("age " + age);
	}

	public void setGameServer(String gameServer) {
		record("server " + gameServer);
	}
}
