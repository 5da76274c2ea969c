/*
 * Dagger factory that assembles a FamilyParser from a MemberParser and an InvitationParser. It
 * resolves both providers on each get and passes them to newInstance, which calls the constructor
 * in that argument order.
 */
package com.pelrano.selterix.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FamilyParser_Factory implements Factory<FamilyParser> {
  private final Provider<MemberParser> memberParserProvider;

  private final Provider<InvitationParser> invitationParserProvider;

  public FamilyParser_Factory(Provider<MemberParser> memberParserProvider,
      Provider<InvitationParser> invitationParserProvider) {
    this.memberParserProvider = memberParserProvider;
    this.invitationParserProvider = invitationParserProvider;
  }

  @Override
  public FamilyParser get() {
    // Java evaluates arguments left to right, so the member parser is always resolved before the
    // invitation parser; each call yields a new FamilyParser.
    return newInstance(memberParserProvider.get(), invitationParserProvider.get());
  }

  public static FamilyParser_Factory create(Provider<MemberParser> memberParserProvider,
      Provider<InvitationParser> invitationParserProvider) {
    // The providers are stored here, not resolved.
    return new FamilyParser_Factory(memberParserProvider, invitationParserProvider);
  }

  public static FamilyParser newInstance(MemberParser memberParser,
      InvitationParser invitationParser) {
    return new FamilyParser(memberParser, invitationParser);
  }
}
