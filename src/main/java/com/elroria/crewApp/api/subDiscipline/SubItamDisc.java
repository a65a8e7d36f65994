package com.elroria.crewApp.api.subDiscipline;

/**
 * Element type of the subItem1..3 lists that DisplayActivity and ShareJobEduExpeCallback declare
 * but never fill or read, so it has no members.
 */
public class SubItamDisc {

}
