/*
 * Carries a user from a client-side security context to a server-side one through a SOAP header,
 * without any network. send runs only the Axis global request chain built by
 * AxisConfigurationSpring on a fixed envelope. receive feeds the resulting text to XFire's header
 * reader and then to the receiver handler. Both contexts and both handlers are beans of a Spring
 * context that setUp creates anew for each test, so a user set in one test is not seen in another.
 */
package com.zallelia.core.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallelia.core.security.ISecurityContext;
import com.zallelia.core.security.UserTO;
import com.zallelia.core.session.axis.AbstractSecuritySenderHandler;
import com.zallelia.core.session.axis.AxisConfigurationSpring;
import com.zallelia.core.session.xfire.AbstractSecurityReceiverHandler;

import java.io.StringReader;

import org.apache.axis.Message;
import org.apache.axis.SimpleChain;
import org.apache.axis.client.Service;
import org.apache.axis.handlers.LogHandler;
import org.codehaus.xfire.MessageContext;
import org.codehaus.xfire.exchange.InMessage;
import org.codehaus.xfire.exchange.MessageExchange;
import org.codehaus.xfire.soap.handler.ReadHeadersHandler;
import org.codehaus.xfire.util.STAXUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * A call from an Axis client to an XFire server: the sender handler in the Axis request chain
 * writes the caller into the SOAP header, the receiver handler reads it on the server.
 */
public class SoapSecurityHandlersTest {

    /** The client application's sender: its security context is a Spring bean. */
    public static class SenderHandler extends AbstractSecuritySenderHandler {
        /**
         * Set from the Spring context; getSecurityContext hands it to the base handler.
         */
        private ISecurityContext securityContext;

        protected ISecurityContext getSecurityContext() {
            return securityContext;
        }

        public void setSecurityContext(ISecurityContext securityContext) {
            this.securityContext = securityContext;
        }
    }

    /** The server application's receiver. */
    public static class ReceiverHandler extends AbstractSecurityReceiverHandler {
        private ISecurityContext securityContext;

        protected ISecurityContext getSecurityContext() {
            return securityContext;
        }

        public void setSecurityContext(ISecurityContext securityContext) {
            this.securityContext = securityContext;
        }
    }

    /**
     * A bare echo call with no header, so any header in the sent text comes from the sender
     * handler.
     */
    private static final String CALL = "<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'>"
        + "<soapenv:Body><echo xmlns='urn:echo'><text>hi</text></echo></soapenv:Body></soapenv:Envelope>";

    private ClassPathXmlApplicationContext spring;

    @Before
    public void setUp() {
        spring = new ClassPathXmlApplicationContext("com/zallelia/core/session/soap-security.xml");
    }

    @After
    public void tearDown() {
        spring.close();
    }

    /** Runs the Axis request chain on a call and returns the envelope as sent. */
    private String send() throws Exception {
        AxisConfigurationSpring config = (AxisConfigurationSpring) spring.getBean("axisConfiguration");
        // The message context needs an engine, which the Service built on this configuration
        // supplies. No transport is involved, since only the global request chain is invoked
        // below.
        org.apache.axis.MessageContext axisCall = new org.apache.axis.MessageContext(new Service(config).getEngine());
        Message message = new Message(CALL);
        axisCall.setRequestMessage(message);
        config.getGlobalRequest().invoke(axisCall);
        // Read after the chain ran, so it includes whatever header the handlers added.
        return message.getSOAPPartAsString();
    }

    /** Reads the headers of the envelope as XFire does and runs the receiver handler. */
    private void receive(String envelope) throws Exception {
        MessageContext xfireCall = new MessageContext();
        InMessage in = new InMessage(STAXUtils.createXMLStreamReader(new StringReader(envelope)));
        new MessageExchange(xfireCall).setInMessage(in);
        // XFire handlers work on the current message, so it is set once the exchange holds the in
        // message.
        xfireCall.setCurrentMessage(in);
        // Parses the SOAP header of the in message; the receiver handler runs after this one and
        // reads what it parsed.
        new ReadHeadersHandler().invoke(xfireCall);
        ((ReceiverHandler) spring.getBean("receiverHandler")).invoke(xfireCall);
    }

    @Test
    public void axisConfigurationBuildsTheChainsFromTheGivenHandlers() throws Exception {
        AxisConfigurationSpring config = (AxisConfigurationSpring) spring.getBean("axisConfiguration");
        // The request chain holds exactly the sender handler bean, the same instance Spring hands
        // out.
        assertArrayEquals(new Object[] {spring.getBean("senderHandler")},
            ((SimpleChain) config.getGlobalRequest()).getHandlers());
        // The response chain begins with Axis's LogHandler.
        assertTrue(((SimpleChain) config.getGlobalResponse()).getHandlers()[0] instanceof LogHandler);
    }

    @Test
    public void userAndRolesTravelFromTheClientContextToTheServerContext() throws Exception {
        UserTO user = new UserTO();
        user.setUserName("novak");
        user.setRoles(new String[] {"clerk", "auditor"});
        ((ISecurityContext) spring.getBean("clientContext")).setUser(user);

        String sent = send();
        // The header element uses the clbsec prefix and carries the user name as an attribute in
        // that prefix.
        assertTrue(sent, sent.indexOf("<clbsec:miheader") > 0);
        assertTrue(sent, sent.indexOf("clbsec:userName=\"novak\"") > 0);

        receive(sent);
        ISecurityContext server = (ISecurityContext) spring.getBean("serverContext");
        assertEquals("novak", server.getUser().getUserName());
        // Roles arrive in the order the client set them.
        assertArrayEquals(new String[] {"clerk", "auditor"}, server.getUser().getRoles());
        assertTrue(server.hasRole("auditor"));
    }

    @Test
    public void withoutAUserNoHeaderIsSentAndNoneIsSet() throws Exception {
        String sent = send();
        // With no user in the client context, the sender adds no header at all.
        assertEquals(sent, -1, sent.indexOf("miheader"));

        receive(sent);
        // Nothing was received, so the server context keeps a null user.
        assertNull(((ISecurityContext) spring.getBean("serverContext")).getUser());
    }
}
